// Stand-in for MiPush's LoggerInterface (com.xiaomi.channel.commonutils.logger): where the push
// stand-in writes its log.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void log(String content);

    void log(String content, Throwable t);
}
