/*
 * Shows topics as colored cards in a RecyclerView and opens TopicListActivity for the tapped
 * topic. The base adapter takes its item count from the same list held here and hands each row to
 * TopicViewHolder.bind. That method picks the card color from the row position, sets the title,
 * and attaches a click handler that sends the Topic as the "TOPIC" extra.
 */
package com.coding.dmr.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.coding.dmr.app.databinding.TopicsItemBinding;
import com.coding.dmr.helper.StripColors;
import com.coding.dmr.base.BaseListAdapter;
import com.coding.dmr.base.BaseViewHolder;
import com.coding.dmr.quiz.model.Topic;
import com.coding.dmr.c.ux.activity.TopicListActivity;

import common.ui.view.click.listener.ViewClickListener;

import java.io.Serializable;
import java.util.List;

/**
 * A [RecyclerView.Adapter] that can display a [Topic].
 */
public final class TopicsAdapter extends BaseListAdapter {

    /**
     * The same list reference given to the base class, kept typed so bind can read Topic values
     * without casting.
     */
    private final List<Topic> items;

    public TopicsAdapter(List<? extends Topic> items) {
        super(items);
        // Elements of a List<? extends Topic> are all Topics when read, and this adapter only
        // reads them.
        this.items = (List<Topic>) items;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        TopicsItemBinding mBinding = TopicsItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TopicViewHolder(mBinding);
    }

    public final class TopicViewHolder extends BaseViewHolder {
        private final TopicsItemBinding binding;

        public TopicViewHolder(TopicsItemBinding mBinding) {
            super(mBinding.getRoot());
            binding = mBinding;
        }

        @Override
        public void bind(int position) {
            final TopicsItemBinding binding = this.binding;
            CardView card = binding.card;
            Context context = card.getContext();
            // The modulo keeps the index inside the color array: with four colors, position 5 uses
            // index 1 and position 8 wraps back to index 0.
            StripColors.Companion companion = StripColors.companion;
            // Cycle through the strip colors by position
            card.setCardBackgroundColor(ContextCompat.getColor(context, companion.getColors()[position % companion.getColors().length]));
            final Topic item = items.get(position);
            TextView title = binding.titleText;
            title.setText(item.getTitle());
            card.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    final Context viewContext = view.getContext();
                    Intent intent = new Intent(viewContext, TopicListActivity.class);
                    // Looks up the topic by the position captured when the row was bound and
                    // passes it through the Serializable overload of putExtra.
                    intent.putExtra("TOPIC", (Serializable) items.get(position));
                    viewContext.startActivity(intent);
                }
            });
        }
    }
}
