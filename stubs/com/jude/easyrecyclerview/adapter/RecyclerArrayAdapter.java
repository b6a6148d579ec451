// Stand-in for EasyRecyclerView's RecyclerArrayAdapter (com.jude.easyrecyclerview), which no
// repository serves: a list adapter with header and footer views, item clicks counted without the
// headers, and a load-more footer (setMore's layout) that asks for the next page when it shows;
// after setNoMore it shows that layout instead and asks no more until clear().
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_FOOTER = -2000;
    private static final int TYPE_MORE = -3000;
    private static final int TYPE_NO_MORE = -3001;

    private final List<T> mObjects = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    private final List<ItemView> footers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private OnLoadMoreListener loadMoreListener;
    private int moreLayout;
    private int noMoreLayout;
    private boolean noMore;
    private boolean loading;

    /**
     * The context argument is ignored in this stub, unlike the library's adapter, which keeps it
     * and hands it back from its own getContext().
     */
    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    @SuppressWarnings("unchecked")
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooter(ItemView view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public void setMore(int layoutId, OnLoadMoreListener listener) {
        moreLayout = layoutId;
        loadMoreListener = listener;
    }

    public void setNoMore(int layoutId) {
        noMoreLayout = layoutId;
        noMore = true;
        loading = false;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public void addAll(Collection<? extends T> collection) {
        // An empty page asks no further: the footer waits for clear() or setNoMore.
        if (collection != null && !collection.isEmpty()) {
            mObjects.addAll(collection);
            loading = false;
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        noMore = false;
        loading = false;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    private boolean showsMoreFooter() {
        return mObjects.size() > 0 && (noMore ? noMoreLayout != 0 : moreLayout != 0);
    }

    @Override
    public int getItemCount() {
        return headers.size() + mObjects.size() + footers.size() + (showsMoreFooter() ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER - position;
        }
        position -= headers.size();
        if (position < mObjects.size()) {
            return 0;
        }
        position -= mObjects.size();
        if (position < footers.size()) {
            return TYPE_FOOTER - position;
        }
        return noMore ? TYPE_NO_MORE : TYPE_MORE;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE || viewType == TYPE_NO_MORE) {
            int layout = viewType == TYPE_NO_MORE ? noMoreLayout : moreLayout;
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }
        if (viewType <= TYPE_FOOTER) {
            return new BaseViewHolder(footers.get(TYPE_FOOTER - viewType).onCreateView(parent));
        }
        if (viewType <= TYPE_HEADER) {
            return new BaseViewHolder(headers.get(TYPE_HEADER - viewType).onCreateView(parent));
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && holder.getAdapterPosition() >= 0) {
                    itemClickListener.onItemClick(holder.getAdapterPosition() - headers.size());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return itemLongClickListener != null && holder.getAdapterPosition() >= 0
                        && itemLongClickListener.onItemLongClick(holder.getAdapterPosition() - headers.size());
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_NO_MORE) {
            return;
        }
        if (viewType == TYPE_MORE) {
            if (!loading && loadMoreListener != null) {
                loading = true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreListener.onLoadMore();
                    }
                });
            }
        } else if (viewType <= TYPE_FOOTER) {
            footers.get(TYPE_FOOTER - viewType).onBindView(holder.itemView);
        } else if (viewType <= TYPE_HEADER) {
            headers.get(TYPE_HEADER - viewType).onBindView(holder.itemView);
        } else {
            OnBindViewHolder(holder, position - headers.size());
        }
    }
}
