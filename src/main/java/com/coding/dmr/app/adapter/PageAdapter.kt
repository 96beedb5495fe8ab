/*
 * Renders a page as a RecyclerView list where each item is either a Page block or an AdItem.
 * getItemViewType maps each Page's keys string to a view type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it. Text blocks go through TextViewHolder, code
 * blocks through CodeViewHolder with syntax highlighting, and ads are rebuilt in the AdViewHolder.
 * The adapter shares the caller's list and the ItemListener, and the code-block buttons report
 * back through that listener by position. An empty list shows a single placeholder row.
 */
package com.coding.dmr.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.coding.dmr.c.R
import common.ui.view.click.listener.ViewClickListener
import com.coding.dmr.helper.Helpers
import com.coding.dmr.listener.ItemListener
import com.coding.dmr.quiz.model.AdItem
import com.coding.dmr.quiz.model.Page
import com.coding.dmr.c.recycler.AdViewHolder
import com.coding.dmr.c.recycler.EmptyViewHolder
import com.facebook.ads.AdView
import io.github.kbiakov.codeview.CodeView
import io.github.kbiakov.codeview.adapters.Options
import io.github.kbiakov.codeview.highlight.ColorTheme

class PageAdapter(list: ArrayList<Any>, actions: ItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids only need to differ from each other, because getItemViewType returns them and
     * onCreateViewHolder switches on them.
     */
    private val TYPE_AD = 99
    private val TYPE_EMPTY = 100
    private val TYPE_H1 = 101
    private val TYPE_H2 = 102
    private val TYPE_H3 = 103
    private val TYPE_H4 = 104
    private val TYPE_PARAGRAPH = 105
    private val TYPE_IMAGE = 106
    private val TYPE_CODE = 107
    private val listener: ItemListener
    private val items: ArrayList<Any>

    /**
     * When this is false and the list is empty, getItemCount reports one row so the placeholder
     * appears; when it is true, an empty list shows no rows.
     */
    private var hasEmptyState = false

    inner class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.text)
        /**
         * Content is converted with toString, so any type it holds is shown as its string form,
         * and position is not used.
         */
        internal fun bindPage(page: Page, position: Int) {
            textView.text = page.content.toString()
        }
    }

    inner class CodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal fun bindCode(page: Page, position: Int) {
            val codeView: CodeView = itemView.findViewById(R.id.codeView)
            val controlView: LinearLayout = itemView.findViewById(R.id.view_controls)
            val shareView: ImageView = itemView.findViewById(R.id.action_share)
            val copyView: ImageView = itemView.findViewById(R.id.action_copy)

            // prepare options
            val options: Options = Options.Default.get(codeView.context)
            // Highlighting is always Java with the Monokai theme, whatever language the page's
            // content is in.
            options.withLanguage("java")
            options.withCode(page.content)
            options.withTheme(ColorTheme.MONOKAI)

            codeView.setOptions(options)


            // Both listeners are replaced on each bind and capture this bind's position, so a
            // recycled holder reports its current row: copy calls onValueChanged and share calls
            // onPositionChanged.
            copyView.setOnClickListener(object : ViewClickListener() {
                override fun onViewClick(view: View) {
                    listener.onValueChanged(position)
                }
            })

            shareView.setOnClickListener(object : ViewClickListener() {
                override fun onViewClick(view: View) {
                    listener.onPositionChanged(position)
                }
            })


        }
    }

    override fun getItemCount(): Int {
        // For example, an empty list with hasEmptyState false gives a count of 1, which
        // getItemViewType turns into TYPE_EMPTY, while a list of 5 items gives 5.
        return if (items.size == 0) {
            if (hasEmptyState) 0 else 1
        } else {
            items.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This is checked before indexing, because with an empty list the only position is 0 and
        // items[0] would throw.
        if (items.size == 0) {
            return TYPE_EMPTY
        }
        val item: Any = items[position]
        return if (item is Page) {
            // Upper-casing makes the match case-insensitive, so "h2" and "H2" both give TYPE_H2,
            // and an unknown key such as "quote" falls back to a paragraph.
            when (item.keys.toUpperCase()) {
                "H1" -> TYPE_H1
                "H2" -> TYPE_H2
                "H3" -> TYPE_H3
                "H4" -> TYPE_H4
                "PARAGRAPH" -> TYPE_PARAGRAPH
                "IMAGE" -> TYPE_IMAGE
                "CODE" -> TYPE_CODE
                else -> TYPE_PARAGRAPH
            }
        } else if (item is AdItem) {
            TYPE_AD
        } else {
            // Items that are neither Page nor AdItem get the paragraph layout, but
            // onBindViewHolder binds nothing into them.
            TYPE_PARAGRAPH
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch tests the holder type first, so the placeholder at position 0 of an empty
        // list never reaches items[position].
        if (holder is TextViewHolder && items[position] is Page) {
            holder.bindPage(items[position] as Page, position)
        } else if (holder is CodeViewHolder && items[position] is Page) {
            holder.bindCode(items[position] as Page, position)
        } else if (holder is AdViewHolder && items[position] is AdItem) {

            // A recycled holder may still hold the AdView from an earlier row, so it is destroyed
            // and cleared before a new one is created and the old ad's resources are released.
            val adView: AdView? = holder.adView
            if (adView != null) {
                adView.destroy()
                holder.adView = null
            }
            // Populate the ad view with the ad data.
            holder.adView = Helpers.AdFactory.createMediumAd(holder.adsViewLayout)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every branch inflates with attachToRoot false and leaves it to the RecyclerView to
        // attach the row.
        when (viewType) {
            TYPE_EMPTY -> {
                val page = inflater.inflate(R.layout.item_empty, parent, false)
                return EmptyViewHolder(page)
            }
            TYPE_AD -> {
                val page = inflater.inflate(R.layout.item_adview_layout, parent, false)
                return AdViewHolder(page)
            }
            TYPE_H1 -> {
                val h1: View = inflater.inflate(R.layout.item_page_h1, parent, false)
                return TextViewHolder(h1)
            }
            TYPE_H2 -> {
                val h2: View = inflater.inflate(R.layout.item_page_h2, parent, false)
                return TextViewHolder(h2)
            }
            TYPE_H3 -> {
                val h3: View = inflater.inflate(R.layout.item_page_h3, parent, false)
                return TextViewHolder(h3)
            }
            TYPE_H4 -> {
                val h4: View = inflater.inflate(R.layout.item_page_h4, parent, false)
                return TextViewHolder(h4)
            }
            TYPE_PARAGRAPH -> {
                val paragraph: View = inflater.inflate(R.layout.item_paragraph, parent, false)
                return TextViewHolder(paragraph)
            }
            TYPE_CODE -> {
                val code: View = inflater.inflate(R.layout.item_code, parent, false)
                return CodeViewHolder(code)
            }
            else -> {
                val paragraph: View = inflater.inflate(R.layout.item_paragraph, parent, false)
                return TextViewHolder(paragraph)
            }
        }
    }

    /**
     * Stores the caller's list reference itself, so changes the caller makes to that list show up
     * here once the RecyclerView is notified.
     */
    init {
        items = list
        listener = actions
    }
}
