/*
 * Shows topics as a horizontally scrolling grid of two staggered rows, with each cell showing a
 * topic's name. init installs the layout manager. initData wraps the list in a CommonAdapter bound
 * to item_topic_feed_channel, and the adapter's convert callback passes every item to convertData.
 */
package com.hw.golocar.widget.comment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hw.baseproject.widget.recyclerview.CommonAdapter;
import com.hw.golocar.R;
import com.hw.golocar.data.beans.TopicListBean;

import java.util.List;

public class TopicNoPullRecyclerView extends CommentBaseRecycleView<TopicListBean> {

    public TopicNoPullRecyclerView(Context context) {
        super(context);
    }

    public TopicNoPullRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicNoPullRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void convertData(com.hw.baseproject.widget.recyclerview.base.ViewHolder holder, TopicListBean topicListBean, int position) {
        holder.setText(R.id.tv_content, topicListBean.getName());
    }

    @Override
    protected void init(AttributeSet attrs, int defStyle) {

        // With HORIZONTAL orientation the span count of 2 is the number of rows, and cells of
        // different widths pack along them.
        setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
    }

    @Override
    protected void initData(List<TopicListBean> list) {
        // Each call builds a fresh adapter and replaces the one currently set.
        mAdapter = new CommonAdapter<TopicListBean>(getContext(), R.layout.item_topic_feed_channel, list) {
            @Override
            protected void convert(com.hw.baseproject.widget.recyclerview.base.ViewHolder holder, TopicListBean topicListBean, int position) {
                // Delegating keeps the binding in convertData, so a subclass can change it by
                // overriding that one method.
                TopicNoPullRecyclerView.this.convertData(holder, topicListBean, position);
            }
        };
        setAdapter(mAdapter);
    }
}
