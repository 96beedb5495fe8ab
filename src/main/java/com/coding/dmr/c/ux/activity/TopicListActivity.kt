/*
 * Shows the items of one topic, fetched from the database by the id of the Topic passed as the
 * TOPIC extra. Clicking a Topic2 row opens TopicDetailsActivity with that row under the TOPICS
 * key, the key that screen reads.
 */
package com.coding.dmr.c.ux.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.coding.dmr.app.adapter.TopicsAdapter
import com.coding.dmr.app.databinding.TopicListBinding
import com.coding.dmr.c.recycler.SpacingItemDecoration
import com.coding.dmr.listener.ItemListenerAdapter
import com.coding.dmr.base.BaseAdActivity
import com.coding.dmr.quiz.model.Topic
import com.coding.dmr.quiz.model.Topic2

class TopicListActivity : BaseAdActivity() {
    private lateinit var mBinding: TopicListBinding
    private lateinit var mTopic: Topic
    private lateinit var items: ArrayList<Any>
    private lateinit var adapter: TopicsAdapter

    /**
     * Only Topic2 rows open details; other row types are ignored.
     */
    private val itemListener = object : ItemListenerAdapter() {
        override fun onItemClick(v: View, position: Int) {
            if (items.isNotEmpty() && items.size > position) {
                if (items[position] is Topic2) {
                    val post = items[position] as Topic2
                    val intent = Intent(this@TopicListActivity, TopicDetailsActivity::class.java).apply {
                        putExtra("TOPICS", post)
                    }
                    this@TopicListActivity.startActivity(intent)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = TopicListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // GET TYPE
        val extras = intent
        // The TOPIC extra is required. Without it mTopic stays unassigned, and reading mTopic.id
        // below throws.
        if (extras != null) {
            if (extras.hasExtra("TOPIC")) {
                mTopic = extras.getSerializableExtra("TOPIC") as (Topic)
            }
        }
        val db = dataBase

        val items1: List<Any> = db.getTopicItems(mTopic.id)

        // The database result is copied into a mutable list that both the adapter and the click
        // listener index, so clicked positions match the rows shown.
        items = ArrayList(items1)
        adapter = TopicsAdapter(items, itemListener)

        mBinding.recyclerView.addItemDecoration(SpacingItemDecoration(10, 10, 10, 10, true))
        mBinding.recyclerView.adapter = adapter

        setupHomeButton()
        setAppTitle(mTopic.title)
    }
}
