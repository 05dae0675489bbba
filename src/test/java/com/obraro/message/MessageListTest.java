/*
 * Exercises the message centre: the tabs of MessageListActivity for personal messages,
 * announcements, platform maintenance and news, and the MessageListDetailActivity opened from a
 * row or by intent. Most tests go through open, which logs in, stores CLIENT, stubs the
 * client-info, news-category and message-list calls, and waits until the first list has loaded.
 * The news and maintenance tests stub their own calls instead. The helpers page, list and row find
 * a tab's fragment by its title, idle the main looper and take a bound row's view, while the edit
 * flows reach their buttons through more.
 */
package com.obraro.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import androidx.fragment.app.DialogFragment;
import org.robolectric.shadows.ShadowToast;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.obraro.AppTest;
import com.obraro.Ui;
import com.obraro.baseclass.AbsFragment;
import com.obraro.obraro.R;
import com.obraro.promo.Member;
import com.obraro.ui.MessageList.MessageListActivity;
import com.obraro.ui.MessageListDetail.MessageListDetailActivity;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MessageListTest extends AppTest {
    /**
     * Client info with one announcement, a1, marked unread; its unread count of 1 is what the
     * announcement tab's badge (tab 1) is expected to show.
     */
    static final String CLIENT = "{\"marqueeAnnouncementUnreadCount\":1,\"marqueeAnnouncementList\":["
            + "{\"id\":\"a1\",\"status\":\"1\",\"unread\":\"1\",\"important\":\"0\",\"title\":\"Maintenance tonight\","
            + "\"content\":\"From 2 to 4 am\",\"created\":\"2026-12-01 09:00:00\"}]}";
    /**
     * Two messages with unreadCount 1: message 5 is read and older, message 12 is unread and
     * newer, so newest-first ordering puts 12 in row 0 and 5 in row 1.
     */
    static final String MESSAGES = "{\"status\":0,\"data\":{\"unreadCount\":1,\"messageList\":["
            + "{\"id\":\"5\",\"title\":\"Welcome\",\"content\":\"Hello\",\"read\":true,\"created\":\"2026-11-01 10:00:00\"},"
            + "{\"id\":\"12\",\"title\":\"Bonus credited\",\"content\":\"You got 10\",\"read\":false,\"created\":\"2026-12-02 10:00:00\"}]}}";

    /**
     * Opens with the standard two-message answer.
     */
    private MessageListActivity open(Intent intent) {
        return open(intent, MESSAGES);
    }

    /**
     * Every answer is set before the activity is built, because setup starts the requests. The
     * wait needs both a loaded result and loading finished, so rows exist before the caller looks
     * at them.
     */
    private MessageListActivity open(Intent intent, String messages) {
        Member.login();
        Member.client(CLIENT);
        server.setAnswer("getClientInstantInfo", "{\"status\":0,\"data\":" + CLIENT + "}");
        server.setAnswer("getNewsCategoryAPI", "{\"status\":0,\"data\":{\"newsCategoryList\":[]}}");
        server.setAnswer("getMessageList", messages);
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
        idleUntil(() -> activity.messageListResult != null && !activity.isLoading());
        return activity;
    }

    /**
     * Matches each fragment's getTitle against the string resource. Every fragment in the manager
     * is cast to AbsFragment, so a fragment of another type would throw ClassCastException. When
     * no title matches, the AssertionError names the missing page.
     */
    static View page(MessageListActivity activity, int titleId) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (activity.getString(titleId).equals(((AbsFragment<?>) fragment).getTitle())) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + activity.getString(titleId));
    }

    static RecyclerView list(MessageListActivity activity, int titleId) {
        // Idling first lets pending adapter updates lay out before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return page(activity, titleId).findViewById(R.id.messageRecyclerView);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so asking
     * for an off-screen row throws NullPointerException here.
     */
    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each tab has a custom view holding the reddot badge; index 0 is the messages tab and index 1
     * the announcements tab.
     */
    private static TextView badge(MessageListActivity activity, int tab) {
        TabLayout tabs = activity.findViewById(R.id.msgTypeTabLayout);
        return tabs.getTabAt(tab).getCustomView().findViewById(R.id.reddot);
    }

    /** Opens the editor from the toolbar's "more" button; it slides up. */
    private static void more(MessageListActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.internalMessageMore);
        // The idle of one second gives the editor's slide-up time to finish before its buttons are
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void listsMyMessagesNewestFirstAndOpensOne() {
        MessageListActivity activity = open(new Intent());
        TabLayout tabs = activity.findViewById(R.id.msgTypeTabLayout);
        // Only two tabs, because this client info asks for no maintenance tab and the category
        // list is empty.
        assertEquals(2, tabs.getTabCount());
        // The badge shows the server's unreadCount of 1.
        assertEquals("1", badge(activity, 0).getText().toString());
        // The first page is requested from offset 0.
        assertTrue(server.lastBody("getMessageList").contains("\"offset\":0"));
        RecyclerView list = list(activity, R.string.message_list_normal_title);
        assertEquals("Bonus credited", Ui.text(row(list, 0), R.id.messageListName));
        // The row shows only the date part of created, without the time.
        assertEquals("2026-12-02", Ui.text(row(list, 0), R.id.messageListDateTimeView));
        assertEquals("Welcome", Ui.text(row(list, 1), R.id.messageListName));

        server.setAnswer("readMessage", "{\"status\":0,\"data\":\"ok\"}");
        Ui.click(row(list, 0));
        // Clicking an unread row marks it read and then starts the detail, so the wait ends once
        // an activity has been started.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // Only the clicked message, 12, is marked read, and with nothing unread left the badge is
        // hidden.
        assertTrue(server.lastBody("readMessage").contains("\"ids\":[\"12\"]"));
        assertEquals(View.GONE, badge(activity, 0).getVisibility());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The detail is built from the intent the list started, so its title and content come from
        // the clicked row.
        MessageListDetailActivity detail = Robolectric.buildActivity(MessageListDetailActivity.class, next).setup().get();
        assertEquals("Bonus credited", Ui.text(detail.getWindow().getDecorView(), R.id.messageListDetailTitle));
        assertEquals("You got 10", Ui.text(detail.getWindow().getDecorView(), R.id.messageListDetailContent));
    }

    @Test
    public void marksAllMessagesAsRead() {
        MessageListActivity activity = open(new Intent());
        server.setAnswer("readMessage", "{\"status\":0,\"data\":\"ok\"}");
        more(activity);
        Ui.click(activity.findViewById(R.id.messageListAllReadButton));
        idleUntil(() -> server.lastBody("readMessage") != null && !activity.isLoading());

        String body = server.lastBody("readMessage");
        // Mark-all sends every listed id, including 5, which was already read; the body is printed
        // on failure.
        assertTrue(body, body.contains("\"12\"") && body.contains("\"5\""));
        assertEquals(View.GONE, badge(activity, 0).getVisibility());
    }

    @Test
    public void marksTheSelectedMessageAsRead() {
        MessageListActivity activity = open(new Intent());
        more(activity);
        Ui.click(activity.findViewById(R.id.messageListEditButton));
        // Checking row 0 (message 12) in edit mode brings up a snackbar. Here its text is what
        // marks the checked row read, while deletesTheSelectedMessages taps its action to delete.
        Ui.click(row(list(activity, R.string.message_list_normal_title), 0).findViewById(R.id.messageCheckbox));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the snackbar comes up
        server.setAnswer("readMessage", "{\"status\":0,\"data\":\"ok\"}");
        Ui.click(activity.findViewById(com.google.android.material.R.id.snackbar_text));
        idleUntil(() -> server.lastBody("readMessage") != null && !activity.isLoading());
        // Only the checked message is sent.
        assertTrue(server.lastBody("readMessage"), server.lastBody("readMessage").contains("\"ids\":[\"12\"]"));
        assertEquals(View.GONE, badge(activity, 0).getVisibility());
    }

    @Test
    public void opensAnUnreadAnnouncement() {
        // This extra makes the screen open on the announcement tab, index 1.
        MessageListActivity activity = open(new Intent().putExtra(MessageListActivity.IS_SHOW_ANNOUNCEMENT_LIST, true));
        assertEquals(1, ((TabLayout) activity.findViewById(R.id.msgTypeTabLayout)).getSelectedTabPosition());
        RecyclerView list = list(activity, R.string.message_list_announcement_title);
        assertEquals("Maintenance tonight", Ui.text(row(list, 0), R.id.messageListName));
        assertEquals("1", badge(activity, 1).getText().toString());

        server.setAnswer("announcementReadStatus", "{\"status\":0,\"data\":{}}");
        // Clicking an unread announcement reports its id through announcementReadStatus before the
        // detail opens.
        Ui.click(row(list, 0));
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertTrue(server.lastBody("announcementReadStatus").contains("a1"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        MessageListDetailActivity detail = Robolectric.buildActivity(MessageListDetailActivity.class, next).setup().get();
        assertEquals("Maintenance tonight", Ui.text(detail.getWindow().getDecorView(), R.id.messageListDetailTitle));

        // Deleting from the detail's menu sends announcementDeleteStatus with the announcement's
        // id and finishes the detail.
        shadowOf(detail).clickMenuItem(R.id.internalMessageMore);                          // delete it from its detail
        Ui.click(detail.findViewById(R.id.messageListDeleteButton));
        idleUntil(detail::isFinishing);
        assertTrue(server.lastBody("announcementDeleteStatus"), server.lastBody("announcementDeleteStatus").contains("a1"));
    }

    @Test
    public void loadsTheNextPageAtTheEnd() {
        // Builds a full first page of 20 read messages, ids 100 to 119, joined by commas with none
        // before the first.
        StringBuilder page = new StringBuilder();
        for (int id = 100; id < 120; id++) {
            page.append(id == 100 ? "" : ",").append("{\"id\":\"").append(id).append("\",\"title\":\"M").append(id).append("\",\"read\":true,\"created\":\"2026-10-01 10:00:00\"}");
        }
        // The first answer is the 20-message page; the answer is then switched so the next page
        // returns MESSAGES.
        MessageListActivity activity = open(new Intent(), "{\"status\":0,\"data\":{\"messageList\":[" + page + "]}}");
        server.setAnswer("getMessageList", MESSAGES);
        RecyclerView list = list(activity, R.string.message_list_normal_title);
        // Position 20 is the footer after the 20 rows, and reaching it triggers the next page.
        list.scrollToPosition(20);
        // 20 rows from the first page, 2 from MESSAGES and 1 footer make 23 items.
        idleUntil(() -> list(activity, R.string.message_list_normal_title).getAdapter().getItemCount() == 22 + 1);
        // The next page starts at offset 20, the number of rows already loaded.
        assertTrue(server.lastBody("getMessageList").contains("\"offset\":20"));
    }

    @Test
    public void deletesTheSelectedMessages() {
        MessageListActivity activity = open(new Intent());
        more(activity);
        Ui.click(activity.findViewById(R.id.messageListEditButton));
        RecyclerView list = list(activity, R.string.message_list_normal_title);
        // Row 1 is message 5; after checking it the snackbar's action opens the
        // CustomGeneralDialogFragment confirmation.
        Ui.click(row(list, 1).findViewById(R.id.messageCheckbox));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the snackbar comes up
        Ui.click(activity.findViewById(com.google.android.material.R.id.snackbar_action));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CustomGeneralDialogFragment") != null);

        server.setAnswer("deleteMessage", "{\"status\":0,\"data\":\"ok\"}");
        // The non-greedy pattern removes message 5's object and its trailing comma, so the reload
        // lists only 12: "[{"id":"5",...},{"id":"12",..." becomes "[{"id":"12",...". This works
        // because message 5 contains no nested object whose closing brace could end the match
        // early.
        server.setAnswer("getMessageList", MESSAGES.replaceFirst("\\{\"id\":\"5\".*?\\},", ""));
        Dialog confirm = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CustomGeneralDialogFragment")).getDialog();
        Ui.click(confirm.findViewById(R.id.generalDialogFragmentConfirmButton));
        idleUntil(() -> server.lastBody("deleteMessage") != null && !activity.isLoading());

        // Only the checked message, 5, is sent for deletion, and 12 is left out.
        assertTrue(server.lastBody("deleteMessage"), server.lastBody("deleteMessage").contains("\"5\"") && !server.lastBody("deleteMessage").contains("\"12\""));
        assertEquals(activity.getString(R.string.message_activity_delete_message_success), ShadowToast.getTextOfLatestToast());
        list = list(activity, R.string.message_list_normal_title);
        // After the reload, message 12 is the only row.
        assertEquals("Bonus credited", Ui.text(row(list, 0), R.id.messageListName));
        assertEquals(1 + 1, list.getAdapter().getItemCount()); // one message and the footer
    }

    @Test
    public void deletesAMessageFromItsDetail() {
        Member.login();
        // EXTRA_MESSAGE_INFO carries the message JSON itself, so the detail opens without any
        // list.
        Intent intent = new Intent().putExtra("EXTRA_MESSAGE_INFO", "{\"id\":\"12\",\"title\":\"Bonus credited\",\"content\":\"You got 10\"}");
        MessageListDetailActivity detail = Robolectric.buildActivity(MessageListDetailActivity.class, intent).setup().get();
        // A detail opened this way has no check-all label.
        assertNull(Ui.findText(detail.getWindow().getDecorView(), detail.getString(R.string.message_activity_bottom_check_all_label)));
        shadowOf(detail).clickMenuItem(R.id.internalMessageMore);
        server.setAnswer("deleteMessage", "{\"status\":0,\"data\":\"ok\"}");
        Ui.click(detail.findViewById(R.id.messageListDeleteButton));
        // The detail finishes once the deletion succeeds.
        idleUntil(detail::isFinishing);

        assertTrue(server.lastBody("deleteMessage").contains("\"12\""));
        assertEquals(detail.getString(R.string.message_activity_delete_message_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsPlatformMaintenanceNotices() {
        Member.login();
        // With playerMaintenanceNoticeMobile set to "true" the screen gains a third tab for
        // maintenance notices.
        String client = "{\"playerMaintenanceNoticeMobile\":\"true\"}";
        Member.client(client);
        server.setAnswer("getClientInstantInfo", "{\"status\":0,\"data\":" + client + "}");
        server.setAnswer("getNewsCategoryAPI", "{\"status\":0,\"data\":{\"newsCategoryList\":[]}}");
        server.setAnswer("getMessageList", MESSAGES);
        server.setAnswer("platformMaintenance", "{\"status\":0,\"data\":{\"platformMaintenanceList\":["
                + "{\"name\":\"Live casino\",\"start\":\"02:00\",\"end\":\"04:00\",\"content\":\"Upgrade\"}]}}");
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        // The wait is for the maintenance request to be sent with loading done; settle then lets
        // its answer reach the tab.
        idleUntil(() -> server.lastBody("platformMaintenance") != null && !activity.isLoading());
        settle();

        TabLayout tabs = activity.findViewById(R.id.msgTypeTabLayout);
        assertEquals(3, tabs.getTabCount());
        Ui.click(tabs.getTabAt(2).view);
        RecyclerView list = list(activity, R.string.message_list_maintenance_title);
        // The platform name is shown between 【 and 】 brackets.
        assertEquals("【Live casino】", Ui.text(row(list, 0), R.id.messageListName));
        Ui.click(row(list, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        MessageListDetailActivity detail = Robolectric.buildActivity(MessageListDetailActivity.class, next).setup().get();
        // The detail joins start, end and content as "start - end · content".
        assertEquals("02:00 - 04:00 · Upgrade", Ui.text(detail.getWindow().getDecorView(), R.id.messageListDetailContent));
    }

    @Test
    public void readsTheNewsOfACategory() {
        Member.login();
        Member.client("{}");
        server.setAnswer("getClientInstantInfo", "{\"status\":0,\"data\":{}}");
        // A single category, id 3, so the news page asks getCategoryNewsApi for that category.
        server.setAnswer("getNewsCategoryAPI", "{\"status\":0,\"data\":{\"newsCategoryList\":[{\"id\":3,\"name\":\"Sports\",\"order\":1}]}}");
        server.setAnswer("getMessageList", MESSAGES);
        server.setAnswer("getCategoryNewsApi", "{\"status\":0,\"data\":{\"newsCategoryList\":["
                + "{\"id\":40,\"title\":\"Derby tonight\",\"datetime\":\"2026-12-10 20:00\",\"content\":\"<p>Kick-off at 8</p>\"}]}}");
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        // News is requested at start-up, before its tab is chosen, so the wait is on the request
        // and on the news adapter having rows.
        idleUntil(() -> server.lastBody("getCategoryNewsApi") != null && activity.findViewById(R.id.newsRecyclerView) != null
                && ((RecyclerView) activity.findViewById(R.id.newsRecyclerView)).getAdapter().getItemCount() > 0);

        // The request body has to carry the category id, 3.
        assertTrue(server.lastBody("getCategoryNewsApi").contains("3"));
        TabLayout tabs = activity.findViewById(R.id.msgTypeTabLayout);
        // The News tab is always the last one, whatever other tabs are present.
        Ui.click(tabs.getTabAt(tabs.getTabCount() - 1).view);                              // the News tab
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View page = page(activity, R.string.message_list_news_title);
        // With one news row, the page's empty message is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.messageListEmptyMessage).getVisibility());
        RecyclerView news = activity.findViewById(R.id.newsRecyclerView);
        View sports = ((TabLayout) page.findViewById(R.id.tabLayout)).getTabAt(0).view;       // its categories above its rows
        Ui.reach(sports);
        int[] tab = new int[2], first = new int[2];
        sports.getLocationOnScreen(tab);
        row(news, 0).getLocationOnScreen(first);
        // The strip of categories starts higher on screen than the first news row.
        assertTrue(tab[1] < first[1]);
        assertEquals("Derby tonight", Ui.text(row(news, 0), R.id.messageListTitle));
        Ui.click(row(news, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        MessageListDetailActivity detail = Robolectric.buildActivity(MessageListDetailActivity.class, next).setup().get();
        assertEquals("Derby tonight", Ui.text(detail.getWindow().getDecorView(), R.id.messageListDetailTitle));
        // The detail's activity title is the news title string rather than the title of the item.
        assertEquals(detail.getString(R.string.message_list_news_title), detail.getActivityTitle());
    }

    @Test
    public void eachNewsTabShowsItsOwnCategory() throws InterruptedException {
        Member.login();
        Member.client("{}");
        server.setAnswer("getClientInstantInfo", "{\"status\":0,\"data\":{}}");
        // Football has order 2 and Tennis order 1, so ordering by order puts Tennis first.
        server.setAnswer("getNewsCategoryAPI", "{\"status\":0,\"data\":{\"newsCategoryList\":["
                + "{\"id\":3,\"name\":\"Football\",\"order\":2},{\"id\":4,\"name\":\"Tennis\",\"order\":1}]}}");
        server.setAnswer("getMessageList", MESSAGES);
        server.setAnswer("getCategoryNewsApi", "{\"status\":0,\"data\":{\"newsCategoryList\":[]}}");
        ExecutorService inTurn = Executors.newSingleThreadExecutor();                       // the pages ask in page order
        Function<? super Scheduler, ? extends Scheduler> io = RxJavaPlugins.getIoSchedulerHandler();
        // The io scheduler is replaced with the single-thread executor, so requests run one at a
        // time in the order they are issued, and the first recorded request belongs to the first
        // page. The previous handler is saved so the finally block can restore it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(inTurn));
        MessageListActivity activity;
        try {
            activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();
            idleUntil(() -> server.getRequests("getCategoryNewsApi").size() == 2);
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(io);
            // Shutting down and awaiting the executor makes sure no queued request runs past the
            // test.
            inTurn.shutdown();
            inTurn.awaitTermination(30, TimeUnit.SECONDS);
        }
        settle();
        TabLayout categories = page(activity, R.string.message_list_news_title).findViewById(R.id.tabLayout);
        // The first category tab shows Tennis, the lower order.
        assertEquals("Tennis", ((TextView) categories.getTabAt(0).getCustomView()).getText().toString());
        String first = server.getRequests("getCategoryNewsApi").get(0).body;
        // The category id is sent as a string under catid.
        assertTrue(first, first.contains("\"catid\":\"4\""));                                          // the first page is Tennis's
    }

    @Test
    public void aNewsPageKeepsItsCategoryAfterRotation() {
        Member.login();
        Member.client("{}");
        server.setAnswer("getClientInstantInfo", "{\"status\":0,\"data\":{}}");
        server.setAnswer("getNewsCategoryAPI", "{\"status\":0,\"data\":{\"newsCategoryList\":[{\"id\":3,\"name\":\"Sports\",\"order\":1}]}}");
        server.setAnswer("getMessageList", MESSAGES);
        server.setAnswer("getCategoryNewsApi", "{\"status\":0,\"data\":{\"newsCategoryList\":[]}}");
        // The controller is kept so the activity can be recreated later.
        ActivityController<MessageListActivity> screen = Robolectric.buildActivity(MessageListActivity.class).setup();
        idleUntil(() -> server.getRequests("getCategoryNewsApi").size() == 1);
        screen.recreate();                                                                  // the user rotates
        // The recreated page requests news again and still names category 3.
        idleUntil(() -> server.getRequests("getCategoryNewsApi").size() == 2);
        assertTrue(server.lastBody("getCategoryNewsApi"), server.lastBody("getCategoryNewsApi").contains("\"catid\":\"3\""));
    }

    @Test
    public void anAnnouncementGoneFromTheListOffersNoDelete() {
        Member.login();
        Member.client(CLIENT);                                                              // one announcement is listed now
        Intent intent = new Intent().putExtra("EXTRA_MARQUEE_INFO", 1);                     // the second row of the list seen before
        MessageListDetailActivity detail = Robolectric.buildActivity(MessageListDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(detail.findViewById(R.id.internalMessageMore));                          // no "more", so no delete to tap
    }
}
