/*
 * Checks that ItemsAdapter maps each RecyclerViewItem type to its view holder and binds item
 * fields into views. It also checks that the adapter passes taps to its Interaction listener and
 * that ItemSpacingDecoration spaces the rows. setUp attaches the adapter and the decoration to a
 * vertical RecyclerView in a Robolectric activity. Tests call setItems and then layout(), which
 * binds the rows so findViewHolderForAdapterPosition can return each holder. The listener records
 * every callback as a short string in calls, so one assertion checks both which callbacks fired
 * and in what order.
 */
package com.application.zomato.red.screens.search.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReviewsData;
import com.application.zomato.newRestaurant.editorialReview.model.data.ExpandedPhotoData;
import com.application.zomato.newRestaurant.editorialReview.model.data.HeaderData;
import com.application.zomato.newRestaurant.editorialReview.model.data.ListVideoData;
import com.application.zomato.newRestaurant.editorialReview.viewholders.ActionButtonViewHolder;
import com.application.zomato.newRestaurant.editorialReview.viewholders.ExpandedPhotoItemViewHolder;
import com.application.zomato.newRestaurant.editorialReview.viewholders.HeaderVH2;
import com.application.zomato.newRestaurant.editorialReview.viewholders.NewScrollingEditorialReviewsViewHolder;
import com.application.zomato.newRestaurant.viewmodel.HorizontalRvViewModel;
import com.application.zomato.ordering.R;
import com.application.zomato.red.data.FaqItem;
import com.application.zomato.red.data.PlanData;
import com.application.zomato.red.data.TimerSection;
import com.application.zomato.red.planpage.view.viewholders.VideoViewHolder;
import com.application.zomato.red.screens.search.recyclerview.viewholders.DataListViewHolder;
import com.application.zomato.red.screens.search.recyclerview.viewholders.ExpandableDataViewHolder;
import com.application.zomato.red.screens.search.recyclerview.viewholders.ImageCtaViewHolder;
import com.application.zomato.red.screens.search.recyclerview.viewholders.PositionedDataViewHolder;
import com.application.zomato.red.screens.search.recyclerview.viewholders.PrivacyPolicyViewHolder;
import com.application.zomato.red.screens.search.recyclerview.viewholders.SingleDataViewHolder;
import com.application.zomato.red.screens.search.recyclerview.viewholders.TextViewHolder;
import com.application.zomato.red.screens.search.recyclerview.viewholders.TitleSubtitleViewHolder;
import com.library.zomato.ordering.video.VideoDataInterface;
import com.library.zomato.ordering.video.toro.media.PlaybackInfo;
import com.zomato.restaurantkit.newRestaurant.data.items.LineSeparatorData;
import com.zomato.ui.android.buttons.WideButton;
import com.zomato.ui.android.buttons.viewholders.AnimatedButtonViewHolder;
import com.zomato.ui.android.buttons.viewmodels.AnimatedButtonViewModel;
import com.zomato.ui.android.mvvm.recyclerview.BaseViewHolder;
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem;
import com.zomato.ui.android.mvvm.recyclerview.ViewModelViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp-mdpi")
public class ItemsAdapterTest {

    private final List<String> calls = new ArrayList<>();
    /**
     * Each callback appends a string built from its argument, such as the plan id or the video URL
     * with its resume position, which the tap test compares in order.
     */
    private final ItemsAdapter.Interaction listener = new ItemsAdapter.Interaction() {
        @Override public void onPlanClicked(PlanData plan) { calls.add("plan " + plan.getId()); }
        @Override public void onPrivacyPolicyClicked(String url) { calls.add("policy " + url); }
        @Override public void onSectionClicked(SingleDataItem item) { calls.add("section " + item.getData().getTitle()); }
        @Override public void onFullScreenClicked(VideoDataInterface videoData, PlaybackInfo playbackInfo) {
            calls.add("video " + videoData.getVideoUrl() + " " + playbackInfo.getResumePosition());
        }
        @Override public void onWideButtonClicked(WideButton.Data data) { calls.add("wide " + data.getDeeplink()); }
        @Override public void onAnimatedButtonClicked(AnimatedButtonViewModel.Data data) { calls.add("animated " + data.getText()); }
    };

    /**
     * yearly has a description and monthly has none; the tap test expects yearly's description in
     * the subtitle of the positioned plan row.
     */
    private final PlanData yearly = new PlanData(1, 999.0, "Yearly", "999", "A year of visits");
    private final PlanData monthly = new PlanData(2, 99.0, "Monthly", "99", null);
    private RecyclerView list;
    private ItemsAdapter adapter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.addItemDecoration(new ItemSpacingDecoration());
        adapter = new ItemsAdapter(listener, null);
        list.setAdapter(adapter);
        activity.setContentView(list);
    }

    /**
     * One item of every supported type, in the same order as the holder classes in the first test;
     * the other tests reach rows by these positions, e.g. 1 for the policy, 4 and 5 for plans, 6
     * for the timer section, 11 for the video, 13 and 14 for the buttons and 16 for the action
     * button. A new list is built on each call.
     */
    private List<RecyclerViewItem> everyRow() {
        return Arrays.asList(
                new TitleSubtitleItem("Gold", "Dine out more"),
                new PrivacyPolicyItem("Terms", "http://localhost/terms"),
                new ExpandableDataItem(new FaqItem("Where?", "Everywhere"), false),
                new ImageCtaItem("", "e900", "See photos"),
                new PositionedDataItem(yearly, false, 0),
                new DataListItem(Arrays.asList(yearly, monthly), 0),
                new SingleDataItem(new TimerSection("Offer", "Ends soon", "details", "Search", 0)),
                new TextItem("A note"),
                new HorizontalRvViewModel.Data(Collections.<RecyclerViewItem>singletonList(new TextItem("inner"))),
                new HeaderData("Header", "sub"),
                new LineSeparatorData(),
                new ListVideoData("http://localhost/v.mp4", ""),
                new EditorialReviewsData(Arrays.asList("Great", "Good")),
                new WideButton.Data("Explore", "app://explore"),
                new AnimatedButtonViewModel.Data("Buy"),
                new ExpandedPhotoData("", "Caption"),
                new ActionButtonItem("Add", null, false, "50", true, 0xFF9E9E9E, 0xFF00FF00));
    }

    /**
     * An exact 360x4000 px measure and layout bind the rows without a real frame; idling the main
     * looper then runs anything posted while binding.
     */
    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 4000);
        ShadowLooper.idleMainLooper();
    }

    private RecyclerView.ViewHolder holder(int position) {
        return list.findViewHolderForAdapterPosition(position);
    }

    private String text(int position, int id) {
        return ((TextView) holder(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void eachRowTypeGetsItsHolderAndShowsItsItem() {
        adapter.setItems(everyRow());
        layout();

        Class<?>[] holders = {TitleSubtitleViewHolder.class, PrivacyPolicyViewHolder.class, ExpandableDataViewHolder.class,
                ImageCtaViewHolder.class, PositionedDataViewHolder.class, DataListViewHolder.class, SingleDataViewHolder.class,
                TextViewHolder.class, ViewModelViewHolder.class, HeaderVH2.class, BaseViewHolder.class, VideoViewHolder.class,
                NewScrollingEditorialReviewsViewHolder.class, WideButton.ViewHolder.class, AnimatedButtonViewHolder.class,
                ExpandedPhotoItemViewHolder.class, ActionButtonViewHolder.class};
        // Compares exact classes, so a subclass of the expected holder would fail here.
        for (int i = 0; i < holders.length; i++) {
            assertEquals("row " + i, holders[i], holder(i).getClass());
        }
        assertEquals("Gold", text(0, R.id.title));
        assertEquals("Dine out more", text(0, R.id.subtitle));
        assertEquals("Terms", text(1, R.id.text));
        assertEquals("Where?", text(2, R.id.title));
        // The FAQ item is created collapsed, so its answer view stays hidden until the row is
        // tapped.
        assertEquals(View.GONE, holder(2).itemView.findViewById(R.id.subtitle).getVisibility());
        assertEquals("See photos", text(3, R.id.title));
        assertEquals("Yearly", text(4, R.id.title));
        // The plan list row is itself a RadioGroup with one RadioButton per plan; the item's
        // selected index 0 is checked, and each label is the plan name and price joined by two
        // spaces, e.g. Monthly  99.
        RadioGroup plans = (RadioGroup) holder(5).itemView;
        assertEquals(2, plans.getChildCount());
        assertTrue(((RadioButton) plans.getChildAt(0)).isChecked());
        assertEquals("Monthly  99", ((RadioButton) plans.getChildAt(1)).getText().toString());
        assertEquals("Offer", text(6, R.id.title));
        assertEquals("A note", text(7, R.id.text));
        // The horizontal row hosts a nested RecyclerView whose adapter holds the item's own inner
        // list, here one text item.
        RecyclerView inner = (RecyclerView) holder(8).itemView;
        assertEquals(1, inner.getAdapter().getItemCount());
        assertEquals("Header", text(9, R.id.title));
        // Editorial reviews are joined with a newline into a single text view: Great and Good give
        // Great\nGood.
        assertEquals("Great\nGood", text(12, R.id.text));
        assertEquals("Explore", ((Button) holder(13).itemView).getText().toString());
        assertEquals("Buy", ((Button) holder(14).itemView).getText().toString());
        assertEquals("Caption", text(15, R.id.title));
        // The action button label joins its text and count with a space: Add and 50 give Add 50.
        assertEquals("Add 50", text(16, R.id.button));

        // Every bound holder reports the same view type as its item's getType.
        for (int i = 0; i < everyRow().size(); i++) {
            assertEquals(holder(i).getItemViewType(), adapter.getItems().get(i).getType());
        }
    }

    @Test
    public void unknownTypeHasNoHolderAndShowsAnEmptyRow() {
        // For an unknown type getViewHolderByType returns null, while onCreateViewHolder still
        // returns a holder whose itemView is a plain, non-group view.
        assertNull(adapter.getViewHolderByType(list, 999));
        RecyclerView.ViewHolder empty = adapter.onCreateViewHolder(list, 999);
        assertFalse(empty.itemView instanceof ViewGroup);
    }

    @Test
    public void rowsHandTheirTapsToTheListener() {
        adapter.setItems(everyRow());
        layout();

        holder(1).itemView.performClick();
        // The policy row passes its URL and the positioned plan row passes its plan, whose id 1
        // lands in calls; the subtitle check then shows yearly's description.
        holder(4).itemView.performClick();
        assertTrue(text(4, R.id.subtitle).contains("A year of visits"));
        ((RadioButton) ((RadioGroup) holder(5).itemView).getChildAt(1)).performClick();
        // Clicking the second radio button reports plan 2 to the listener and also stores index 1
        // as the item's selection.
        assertEquals(1, ((DataListItem) adapter.getItems().get(5)).getSelectedIndex());
        holder(6).itemView.performClick();
        // The video row reports through its button view, passing the URL and a resume position of
        // 0 for a video that never played.
        holder(11).itemView.findViewById(R.id.button).performClick();
        holder(13).itemView.performClick();
        holder(14).itemView.performClick();
        // The list must match in tap order, so reordering the clicks above changes the expected
        // list.
        assertEquals(Arrays.asList("policy http://localhost/terms", "plan 1", "plan 2", "section Offer",
                "video http://localhost/v.mp4 0", "wide app://explore", "animated Buy"), calls);

        // Expanding the FAQ and toggling the action button only change item or view state, since
        // Interaction has no method for them, which is why they come after the calls assertion.
        holder(2).itemView.performClick();
        assertEquals("Everywhere", text(2, R.id.subtitle));
        holder(16).itemView.performClick();
        assertTrue(((ActionButtonItem) adapter.getItems().get(16)).getSelected());
    }

    @Test
    public void spacingGivesTopGapsSidePaddingAndABottomGapToTheLastRow() {
        // Text rows get 16 px on the left, top and right, the separator gets only the 16 px top
        // gap, and the last row also gets a 16 px bottom gap.
        adapter.setItems(Arrays.<RecyclerViewItem>asList(new TextItem("a"), new LineSeparatorData(), new TextItem("b")));
        layout();
        // A fresh decoration instance gives the same offsets as the attached one, so the offsets
        // depend only on the view and the list.
        ItemSpacingDecoration decoration = new ItemSpacingDecoration();
        Rect first = new Rect();
        decoration.getItemOffsets(first, holder(0).itemView, list, null);
        assertEquals(new Rect(16, 16, 16, 0), first);
        Rect separator = new Rect();
        decoration.getItemOffsets(separator, holder(1).itemView, list, null);
        assertEquals(new Rect(0, 16, 0, 0), separator);
        Rect last = new Rect();
        decoration.getItemOffsets(last, holder(2).itemView, list, null);
        assertEquals(new Rect(16, 16, 16, 16), last);

        View changed = holder(0).itemView;
        // After notifyDataSetChanged the old view has no adapter position until the next layout,
        // and the decoration then gives it no offsets at all.
        adapter.notifyDataSetChanged();
        Rect detached = new Rect();
        decoration.getItemOffsets(detached, changed, list, null);
        assertEquals(new Rect(), detached);
    }

    @Test
    public void disabledActionButtonDoesNotToggle() {
        // The item is built disabled with zero colours; the bound row view is disabled, and a
        // click leaves selected false.
        ActionButtonItem item = new ActionButtonItem("Add", null, false, null, false, 0, 0);
        adapter.setItems(Collections.<RecyclerViewItem>singletonList(item));
        layout();
        holder(0).itemView.performClick();
        assertFalse(item.getSelected());
        assertFalse(holder(0).itemView.isEnabled());
    }
}
