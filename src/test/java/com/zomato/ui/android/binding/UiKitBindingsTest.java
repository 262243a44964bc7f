/*
 * Robolectric tests for data-bound UI kit views: the feed header snippet, a list screen's recycler
 * overlay layout, and two feedback layouts. Each test inflates real layouts inside a fully set-up
 * Activity and reads child views by index, so the checks depend on the order of children in those
 * layouts. Every view-model change is followed by executePendingBindings before the assertions,
 * because data binding applies changes lazily.
 */
package com.zomato.ui.android.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.application.zomato.ordering.R;
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SearchSuggestionsRecyclerActivity;
import com.zomato.ui.android.nitro.feedback.FeedbackViewModel;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetData;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedTypeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The feed header and type snippets, the list screen's overlay binding and the feedback forms. */
@RunWith(RobolectricTestRunner.class)
public class UiKitBindingsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Assumes the view is a TextView; any other view throws a ClassCastException and fails the
     * test.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void feedHeaderShowsTypeRestaurantAndUser() {
        // Collects callback arguments in order: the restaurant data and its wishlist flag, then
        // the follow flag.
        final List<Object> taps = new ArrayList<>();
        RestaurantSnippetData restaurant = new RestaurantSnippetData(5, "Cafe Lota");
        FeedHeaderSnippet header = new FeedHeaderSnippet(activity, null);
        activity.setContentView(header);
        // The view model receives the type data (icon text, label and colour), the restaurant, the
        // user, a restaurant callback and a follow callback.
        header.setViewModel(new FeedHeaderSnippet.FeedHeaderViewModel(
                new FeedTypeView.FeedTypeData("\u2605", "Reviewed", Color.RED), restaurant, new UserSnippetData("Asha"),
                (data, wishlisted) -> { taps.add(data); taps.add(wishlisted); },
                following -> taps.add(following)));
        // The header's first child is the bound root. That root's first child holds the type line.
        ViewGroup rows = (ViewGroup) header.getChildAt(0);
        FeedHeaderSnippetBinding binding = DataBindingUtil.getBinding(rows);
        ViewGroup type = (ViewGroup) ((ViewGroup) rows.getChildAt(0)).getChildAt(0);
        assertEquals("\u2605", text(type.getChildAt(0)));
        assertEquals(Color.RED, ((TextView) type.getChildAt(0)).getCurrentTextColor());
        assertEquals("Reviewed", text(type.getChildAt(1)));
        assertEquals("Cafe Lota", text(binding.restaurantSnippet.getChildAt(0)));
        assertEquals("Asha", text(binding.userSnippet.getChildAt(0)));

        // Clicking the restaurant's child 2 passes the same restaurant object and true. Clicking
        // the user's child 1 passes true and switches the button text to the following string.
        binding.restaurantSnippet.getChildAt(2).performClick();
        binding.userSnippet.getChildAt(1).performClick();
        assertSame(restaurant, taps.get(0));
        assertEquals(true, taps.get(1));
        assertEquals(true, taps.get(2));
        assertEquals(activity.getString(R.string.following), text(binding.userSnippet.getChildAt(1)));

        // A header with only a user hides the type line and the restaurant.
        header.setViewModel(new FeedHeaderSnippet.FeedHeaderViewModel(null, null, new UserSnippetData("Ravi"), null, null));
        // The same binding is reused: a null type and a null restaurant hide their views, while
        // the user view stays visible with the new name.
        assertEquals(View.GONE, rows.getChildAt(0).getVisibility());
        assertEquals(View.GONE, binding.restaurantSnippet.getVisibility());
        assertEquals(View.VISIBLE, binding.userSnippet.getVisibility());
        assertEquals("Ravi", text(binding.userSnippet.getChildAt(0)));
    }

    @Test
    public void listScreenBindsItsAdapterAndOverlay() {
        // Inflated without a parent and then attached to the activity through setContentView.
        RecyclerOverlayBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.recycler_overlay, null, false);
        activity.setContentView(binding.getRoot());
        // All three constructor arguments are null. The test needs only the adapter and the
        // overlay state.
        SearchSuggestionsRecyclerActivity viewModel = new SearchSuggestionsRecyclerActivity(null, null, null);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        assertSame(viewModel.getAdapter(), binding.recyclerView.getAdapter());
        // The overlay is the container's third child and starts out hidden.
        ViewGroup overlay = (ViewGroup) binding.container.getChildAt(2);
        assertEquals(View.GONE, overlay.getVisibility());

        // The loader shows the overlay with child 1 visible and child 0 hidden. A call to
        // showFullScreenNcv swaps the two children: 1 shows the no-content string and 0 the
        // no-internet string.
        viewModel.showFullScreenLoader();
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.VISIBLE, overlay.getChildAt(1).getVisibility());
        assertEquals(View.GONE, overlay.getChildAt(0).getVisibility());
        viewModel.showFullScreenNcv(1);
        binding.executePendingBindings();
        assertEquals(View.GONE, overlay.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, overlay.getChildAt(0).getVisibility());
        assertEquals(activity.getString(R.string.uikit_no_content), text(((ViewGroup) overlay.getChildAt(0)).getChildAt(0)));
        // The retry reaches the view model, whose onRetryClicked takes the overlay away.
        ((ViewGroup) overlay.getChildAt(0)).getChildAt(1).performClick();
        binding.executePendingBindings();
        assertEquals(View.GONE, overlay.getVisibility());
        viewModel.showFullScreenNcv(0);
        binding.executePendingBindings();
        assertEquals(activity.getString(R.string.uikit_no_internet), text(((ViewGroup) overlay.getChildAt(0)).getChildAt(0)));
        // Hiding the overlay sets it to GONE again.
        viewModel.hideFullScreenOverlay();
        binding.executePendingBindings();
        assertEquals(View.GONE, overlay.getVisibility());

        // Clearing the view model also clears the recycler's adapter.
        binding.setViewModel(null);
        binding.executePendingBindings();
        assertNull(binding.recyclerView.getAdapter());
    }

    @Test
    public void feedbackFormsGiveTheirHeaderTheViewModel() {
        // The page header text comes from the view model's title. The id checks confirm that the
        // binding's fields point at the intended views.
        FeedbackBinding feedback = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.feedback, null, false);
        feedback.setViewModel(new FeedbackViewModel("Send feedback", "", ""));
        feedback.executePendingBindings();
        assertEquals("Send feedback", text(feedback.pageHeader.pageHeaderText));
        assertEquals(R.id.feedback_content, feedback.feedbackContent.getId());
        assertEquals(R.id.submit_button, feedback.submitButton.getId());

        FeedbackUikitBinding uikit = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.feedback_uikit, null, false);
        uikit.setViewModel(new FeedbackViewModel("Report a problem", "", ""));
        uikit.executePendingBindings();
        assertEquals("Report a problem", text(uikit.pageHeader.pageHeaderText));
        assertEquals(R.id.feedback_email, uikit.feedbackEmail.getId());
        assertEquals(R.id.overlay_viewholder, uikit.overlayViewHolder.getId());
        // A null view model leaves the header text empty rather than keeping the old title.
        uikit.setViewModel(null);
        uikit.executePendingBindings();
        assertEquals("", text(uikit.pageHeader.pageHeaderText));
    }
}
