/*
 * Shows a list of Topic2 entries as tappable rows, each with a title and two colored strips, or a
 * single placeholder row when the list is empty. getItemViewType picks between the empty and item
 * layouts, and onCreateViewHolder inflates them. onBindViewHolder fills a TopicViewHolder and
 * wires its click to the shared ItemListener with the row position. The adapter works on the
 * caller's list, not a copy.
 */
package com.coding.dmr.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.coding.dmr.c.R
import common.ui.view.click.listener.ViewClickListener
import com.coding.dmr.helper.StripColors
import com.coding.dmr.listener.ItemListener
import com.coding.dmr.quiz.model.Topic2
import com.coding.dmr.c.recycler.EmptyViewHolder

class TopicsAdapter(list: ArrayList<Any>, actions: ItemListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val listener: ItemListener
    private val items: ArrayList<Any>
    private val TYPE_EMPTY = 101
    private val TYPE_ITEM = 102

    /**
     * When this is false and the list is empty, getItemCount reports one row so the placeholder
     * appears; when it is true, an empty list shows no rows.
     */
    private var emptyStateShown = false

    inner class TopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById(R.id.title)
        private val stickRight: View = itemView.findViewById(R.id.stick_right)
        private val stickLeft: View = itemView.findViewById(R.id.image)
        private val imageView: ImageView = itemView.findViewById(R.id.action_start)

        @SuppressLint("ResourceType")
        fun bind(subject: Topic2, position: Int) {
            val c: Context = stickLeft.context
            val colors = StripColors.companion.colors
            stickLeft.setBackgroundColor(ContextCompat.getColor(c, colors[position % 10]))
            stickRight.setBackgroundColor(ContextCompat.getColor(stickRight.context, StripColors.companion.colors[position % 10]))
            titleView.text = subject.title.toString()
        }
    }

    override fun getItemCount(): Int {
        return if (items.size == 0) {
            if (emptyStateShown) 0 else 1
        } else {
            items.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the list's emptiness decides the type, so every position of a non-empty list is
        // TYPE_ITEM.
        return if (items.size == 0) TYPE_EMPTY else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type is checked first, so the placeholder row of an empty list never indexes
        // items, and entries that are not Topic2 are left unbound.
        if (holder is TopicViewHolder && items[position] is Topic2) {
            holder.bind(items[position] as Topic2, position)
            // The listener is replaced on each bind so that a recycled row reports its new
            // position, together with the clicked view.
            holder.itemView.setOnClickListener(object : ViewClickListener() {
                override fun onViewClick(view: View) {
                    listener.onItemClick(view, position)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_EMPTY -> {
                val page = inflater.inflate(R.layout.item_empty, parent, false)
                EmptyViewHolder(page)
            }
            else -> {
                val topics = inflater.inflate(R.layout.item_topics_list_layout, parent, false)
                TopicViewHolder(topics)
            }
        }
    }

    init {
        items = list
        listener = actions
    }
}
