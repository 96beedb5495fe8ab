/*
 * Follows the tutorial screens from the topic list to sub-topics to a page of content blocks. It
 * checks titles, card colours, the ad row, and the copy and share actions on a code block. The
 * tall 2000 dp screen lets each RecyclerView lay out all its rows, so getChildAt can reach every
 * position. A second test builds PageAdapter rows directly to show which layout each block key
 * selects.
 */
package com.coding.dmr.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.coding.dmr.c.ux.activity.TopicDetailsActivity;
import com.coding.dmr.c.ux.activity.TopicListActivity;
import com.coding.dmr.c.ux.activity.TopicsActivity;
import com.coding.dmr.app.adapter.PageAdapter;
import com.coding.dmr.helper.StripColors;
import com.coding.dmr.listener.ItemListenerAdapter;
import com.coding.dmr.quiz.model.AdItem;
import com.coding.dmr.quiz.model.Page;
import com.facebook.ads.AdView;

import io.github.kbiakov.codeview.CodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Topics -> sub-topics -> pages, with copy and share on code blocks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class TutorialsTest {

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Puts null for a row without the view, such as an ad row, so list indexes keep matching child
     * positions.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            texts.add(text == null ? null : text.getText().toString());
        }
        return texts;
    }

    @Test
    public void topicsSubTopicsAndPages() {
        TopicsActivity topics = open(TopicsActivity.class, null);
        RecyclerView topicList = topics.findViewById(R.id.recycler_view);
        assertEquals(List.of("Java Basics", "Java Collections", "Object Oriented Java"), texts(topicList, R.id.title));
        for (int i = 0; i < 3; i++) {
            // Card i takes colour i of the shared StripColors palette, resolved through
            // ContextCompat so it can be compared as an int.
            assertEquals(ContextCompat.getColor(topics, StripColors.companion.getColors()[i]),
                    ((CardView) topicList.getChildAt(i)).getCardBackgroundColor().getDefaultColor());
        }
        // Clicking topic 0 must start TopicListActivity. That intent then builds the next screen,
        // so each step carries the previous one's extras.
        topicList.getChildAt(0).performClick();
        Intent toList = shadowOf(topics).getNextStartedActivity();
        assertEquals(TopicListActivity.class.getName(), toList.getComponent().getClassName());

        TopicListActivity list = open(TopicListActivity.class, toList);
        assertEquals("Java Basics", ((TextView) list.findViewById(R.id.app_title)).getText().toString());
        RecyclerView subTopics = list.findViewById(R.id.recycler_view);
        assertEquals(List.of("Introduction", "Operators", "Variables"), texts(subTopics, R.id.title));
        subTopics.getChildAt(0).performClick();
        Intent toDetails = shadowOf(list).getNextStartedActivity();
        assertEquals(TopicDetailsActivity.class.getName(), toDetails.getComponent().getClassName());

        TopicDetailsActivity details = open(TopicDetailsActivity.class, toDetails);
        assertEquals("Introduction", ((TextView) details.findViewById(R.id.app_title)).getText().toString());
        RecyclerView pages = details.findViewById(R.id.recycler_view);
        // The thirteen items include the code block at position 3 and the ad row at position 10;
        // text rows are read by the same indexes.
        assertEquals(13, pages.getAdapter().getItemCount());
        assertEquals("Introduction to Java", texts(pages, R.id.text).get(0));
        ViewGroup adRow = pages.getChildAt(10).findViewById(R.id.adsViewLayout);
        // The ad row's container holds an AdView from the ads library as its first child.
        assertTrue(adRow.getChildAt(0) instanceof AdView);
        assertEquals("Comments", texts(pages, R.id.text).get(11));
        View code = pages.getChildAt(3);
        // Row 3 is the code block, whose CodeView holds the Java source that the copy and share
        // actions use.
        assertTrue(((CodeView) code.findViewById(R.id.codeView)).getText().toString().startsWith("public class Hello {"));

        code.findViewById(R.id.action_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("public class Hello {"));
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
        code.findViewById(R.id.action_share).performClick();
        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text starts with the app name and its store link, then two blank lines, then
        // the code.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Share via: Coding Quiz\n"
                + " https://play.google.com/store/apps/details?id=com.coding.dmr.c\n\n\npublic class Hello {"));

        details.findViewById(R.id.action_home).performClick();
        assertTrue(details.isFinishing());
    }

    private static View rowFor(PageAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(org.robolectric.RuntimeEnvironment.getApplication());
        // Builds a view holder for the item's view type inside a throwaway parent without binding
        // it, so text sizes come from the layout alone, not from the content.
        return adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).itemView;
    }

    private static float textSize(View row) {
        return ((TextView) row.findViewById(R.id.text)).getTextSize();
    }

    @Test
    public void blockKindsPickTheirLayouts() {
        ArrayList<Object> items = new ArrayList<>();
        // The keys mix cases: lower-case h2 still gets a heading size smaller than H1 and larger
        // than H3, so key matching ignores case.
        for (String keys : new String[] {"H1", "h2", "H3", "H4", "PARAGRAPH", "IMAGE", "QUOTE", "CODE"}) {
            Page page = new Page();
            page.setKeys(keys);
            page.setContent(keys);
            items.add(page);
        }
        items.add(new AdItem());
        PageAdapter adapter = new PageAdapter(items, new ItemListenerAdapter() { });
        // Index 4 is the PARAGRAPH row, the baseline that heading sizes must shrink toward and
        // that image and quote rows must match.
        float paragraph = textSize(rowFor(adapter, 4));
        assertTrue(textSize(rowFor(adapter, 0)) > textSize(rowFor(adapter, 1)));
        assertTrue(textSize(rowFor(adapter, 1)) > textSize(rowFor(adapter, 2)));
        assertTrue(textSize(rowFor(adapter, 2)) > textSize(rowFor(adapter, 3)));
        assertTrue(textSize(rowFor(adapter, 3)) > paragraph);
        // The third argument is the float tolerance; 0 demands equal sizes.
        assertEquals(paragraph, textSize(rowFor(adapter, 5)), 0);
        assertEquals(paragraph, textSize(rowFor(adapter, 6)), 0);
        assertTrue(rowFor(adapter, 7).findViewById(R.id.codeView) instanceof CodeView);
        // Position 8 is the AdItem, which gets the row holding the ad container.
        assertTrue(rowFor(adapter, 8).findViewById(R.id.adsViewLayout) != null);

        PageAdapter empty = new PageAdapter(new ArrayList<>(), new ItemListenerAdapter() { });
        // An empty list still reports one item, the placeholder row.
        assertEquals(1, empty.getItemCount());
        assertEquals("Nothing here yet", ((TextView) rowFor(empty, 0)).getText().toString());
    }
}
