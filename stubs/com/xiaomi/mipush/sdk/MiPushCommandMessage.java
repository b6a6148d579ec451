// Stand-in for MiPush's MiPushCommandMessage (com.xiaomi.mipush.sdk): the push service's answer to
// a command such as "register".
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike MiPush's class, this stub has no getters for the result code or arguments, which only
 * toString shows.
 */
public class MiPushCommandMessage implements Serializable {
    public static final String COMMAND_REGISTER = "register";

    private final String command;
    private final long resultCode;
    private final ArrayList<String> commandArguments;

    public MiPushCommandMessage(String command, long resultCode, List<String> commandArguments) {
        this.command = command;
        this.resultCode = resultCode;
        this.commandArguments = new ArrayList<>(commandArguments);
    }

    public String getCommand() {
        return command;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", resultCode=" + resultCode
                + ", commandArguments=" + commandArguments + "}";
    }
}
