/*
 * Lists the pages of one topic, read from the database by the id of the topic passed in the
 * intent, with an ad row inserted after every tenth page. The adapter and the item listener share
 * the same items list, so a position reported by the adapter indexes straight into it. Only Page
 * rows respond, sharing or copying their content.
 */
package com.coding.dmr.c.ux.activity

import android.os.Bundle
import com.coding.dmr.c.R
import com.coding.dmr.app.adapter.PageAdapter
import com.coding.dmr.app.databinding.TopicDetailsBinding
import com.coding.dmr.c.recycler.SpacingItemDecoration
import com.coding.dmr.helper.Helpers
import com.coding.dmr.listener.ItemListenerAdapter
import com.coding.dmr.base.BaseAdActivity
import com.coding.dmr.quiz.model.AdItem
import com.coding.dmr.quiz.model.Page
import com.coding.dmr.quiz.model.Topic2

class TopicDetailsActivity : BaseAdActivity() {
    private lateinit var mBinding: TopicDetailsBinding
    private lateinit var mTopic: Topic2
    private lateinit var items: ArrayList<Any>
    private lateinit var adapter: PageAdapter

    /**
     * Both callbacks check the index against the list size and skip ad rows by type before acting.
     */
    private val itemListener = object : ItemListenerAdapter() {
        override fun onPositionChanged(position: Int) {
            if (items.isNotEmpty() && items.size > position) {
                if (items[position] is Page) {
                    val page = items[position] as Page

                    // SHARE LISTENER
                    val appName = "Share via: " + this@TopicDetailsActivity.getString(R.string.app_name)
                    val storeLink = "\n https://play.google.com/store/apps/details?id=" + this@TopicDetailsActivity.packageName
                    Helpers.CommonUtils.shareText(this@TopicDetailsActivity, appName + storeLink + "\n\n\n" + page.content)
                }
            }
        }

        // The reported value is used as a list index, the same way the position is in
        // onPositionChanged.
        override fun onValueChanged(value: Int) {
            if (items.isNotEmpty() && items.size > value) {
                if (items[value] is Page) {
                    val page = items[value] as Page

                    // COPY LISTENER
                    Helpers.CommonUtils.copyText(this@TopicDetailsActivity, page.content)
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = TopicDetailsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // GET TYPE
        val extras = intent
        // mTopic is assigned only when a TOPICS extra exists. Without it, the later read of
        // mTopic.id throws because the lateinit field was never set.
        if (extras != null) {
            if (extras.hasExtra("TOPICS")) {
                mTopic = extras.getSerializableExtra("TOPICS") as (Topic2)
            }
        }

        items = ArrayList()
        val db = dataBase
        val pages = db.getPages(mTopic.id)

        // DATA + INTERSTITIAL
        pages.forEachIndexed { index, page ->
            items.add(page)
            // The check index % 10 == 9 fires after the 10th, 20th and later pages, so 25 pages
            // become 27 rows.
            if (index % 10 == 9) {
                items.add(AdItem())
            }
        }

        // The list must be fully built before it goes to the adapter, because the listener looks
        // up rows in this same list.
        adapter = PageAdapter(items, itemListener)

        mBinding.recyclerView.addItemDecoration(SpacingItemDecoration(10, 10, 10, 10, true))
        mBinding.recyclerView.adapter = adapter

        setupHomeButton()
        setAppTitle(mTopic.title)
    }
}
