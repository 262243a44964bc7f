/*
 * Inflates FragmentFilterListDialogBinding in a Robolectric activity and binds a
 * FilterFragmentViewModel built from two categories: cuisines with nothing selected, and rating
 * with "4+" already chosen. The tests then drive the views through clicks. The apply callback
 * stores each list it receives in applied, and the close callback counts calls in closed. Both
 * return Unit.INSTANCE because they implement Kotlin function types. settle() is called after
 * every change so bindings and queued main-looper work have finished before any view is read.
 */
package com.library.zomato.ordering.nitro.tabbed.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.library.zomato.ordering.databinding.FragmentFilterListDialogBinding;
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.AllFilterData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/** The filter dialog's binding driven by its view model, with the collapsed category rows. */
@RunWith(RobolectricTestRunner.class)
public class FilterDialogTest {
    private FragmentFilterListDialogBinding binding;
    private FilterFragmentViewModel model;
    /**
     * Each element is one list of categories passed to the apply callback.
     */
    private final List<List<AllFilterData>> applied = new ArrayList<>();
    private int closed;
    private AllFilterData cuisines;
    private AllFilterData rating;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        cuisines = new AllFilterData("Cuisines", Arrays.asList("North Indian", "Chinese"));
        rating = new AllFilterData("Rating", Arrays.asList("4+"));
        // Selecting "4+" before the model is built makes it part of the opening choice. Apply is
        // disabled while the selection equals that choice.
        rating.getSelected().add("4+");
        model = new FilterFragmentViewModel(Arrays.asList(cuisines, rating),
                categories -> { applied.add(categories); return Unit.INSTANCE; },
                () -> { closed++; return Unit.INSTANCE; });
        binding = FragmentFilterListDialogBinding.inflate(activity.getLayoutInflater());
        binding.setModel(model);
        // Both lists get their layout managers through binding variables, not in code on the
        // views.
        binding.setCollapsedLayoutManager(new LinearLayoutManager(activity));
        binding.setFilterLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(binding.getRoot());
        settle();
    }

    private void settle() {
        // Runs pending bindings, lets the main looper process layout and posted work, then binds
        // again. The second pass applies any changes raised while the looper ran.
        binding.executePendingBindings();
        shadowOf(Looper.getMainLooper()).idle();
        binding.executePendingBindings();
    }

    private View row(RecyclerView list, int position) {
        // findViewByPosition returns null for a position that is not laid out.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private TextView chip(int position) {
        // A category row's second child is its chip; the first is the title, as the Cuisines
        // assertion shows.
        return (TextView) ((android.view.ViewGroup) row(binding.expandedList, position)).getChildAt(1);
    }

    @Test
    public void choosingAndApplyingFilters() {
        // At the start the category list shows and the options list is hidden. Apply is disabled
        // because nothing has changed yet.
        assertEquals(View.VISIBLE, binding.expandedList.getVisibility());
        assertEquals(View.GONE, binding.list.getVisibility());
        assertEquals("Apply", binding.buttonApplyFilters.getText().toString());
        assertFalse(binding.buttonApplyFilters.isEnabled());
        assertEquals("Cuisines", ((TextView) ((android.view.ViewGroup) row(binding.expandedList, 0)).getChildAt(0)).getText().toString());
        // Cuisines has no selection, so its chip is hidden, while rating's chip shows "4+".
        assertEquals(View.GONE, chip(0).getVisibility());
        assertEquals("4+", chip(1).getText().toString());

        // A category's row opens its options; checking one changes the choice.
        row(binding.expandedList, 0).performClick();
        settle();
        assertEquals(View.GONE, binding.expandedList.getVisibility());
        assertEquals(View.VISIBLE, binding.list.getVisibility());
        assertEquals(2, binding.list.getAdapter().getItemCount());
        CheckBox chinese = (CheckBox) row(binding.list, 1);
        assertEquals("Chinese", chinese.getText().toString());
        // Checking the box changes the cuisines selection list in place, and Apply becomes
        // enabled.
        chinese.performClick();
        settle();
        assertEquals(Arrays.asList("Chinese"), cuisines.getSelected());
        assertTrue(binding.buttonApplyFilters.isEnabled());

        // Close goes back to the categories, where the chip shows the choice.
        binding.textButtonClose.performClick();
        settle();
        assertEquals(View.VISIBLE, binding.expandedList.getVisibility());
        assertEquals(View.VISIBLE, chip(0).getVisibility());
        assertEquals("Chinese", chip(0).getText().toString());

        binding.buttonApplyFilters.performClick();
        assertEquals(1, applied.size());
        // The apply callback receives the model's own category objects, not copies, in their
        // original order.
        assertSame(cuisines, applied.get(0).get(0));
        // From the category list, Close calls the close callback exactly once.
        binding.textButtonClose.performClick();
        assertEquals(1, closed);
    }

    @Test
    public void chipAndClearTakeChoicesOut() {
        // Clear shows while any category has a selection; here that is rating's "4+".
        assertEquals(View.VISIBLE, binding.textButtonClear.getVisibility());
        // The chip clears its own category only; Apply follows the change from the opening choice.
        chip(1).performClick();
        settle();
        assertTrue(rating.getSelected().isEmpty());
        assertEquals(View.GONE, chip(1).getVisibility());
        assertEquals(View.GONE, binding.textButtonClear.getVisibility());
        assertTrue(binding.buttonApplyFilters.isEnabled());

        // Back to the opening choice, Apply is disabled again.
        rating.getSelected().add("4+");
        model.onSelectionChanged();
        settle();
        assertFalse(binding.buttonApplyFilters.isEnabled());
        // This addition is not announced to the model, yet Clear still empties both categories and
        // hides Clear and the chip.
        cuisines.getSelected().add("North Indian");
        binding.textButtonClear.performClick();
        settle();
        assertTrue(cuisines.getSelected().isEmpty());
        assertTrue(rating.getSelected().isEmpty());
        assertEquals(View.GONE, binding.textButtonClear.getVisibility());
        assertEquals(View.GONE, chip(0).getVisibility());
    }
}
