/*
 * Shows a brand's outlets from a Retrofit service that returns them in pages addressed by an
 * offset. load fetches offset 0, and on success show replaces every row with a dummy item, the
 * header and the first outlets. The scroll listener queues loadMore whenever the last row is
 * visible. loadMore adds a loader row, fetches from the adapter's visible item count, then removes
 * the loader and appends any outlets. numFound is set by show and lowered by loadMore, and it
 * decides whether another page is requested.
 */
package com.application.zomato.activities.brandpage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.application.zomato.activities.brandpage.adapter.BrandPageAdapter;
import com.application.zomato.activities.brandpage.item.BrandPageDummyItem;
import com.application.zomato.activities.brandpage.item.header.BrandPageHeaderItem;
import com.application.zomato.activities.brandpage.item.response.BrandPageData;
import com.application.zomato.activities.brandpage.viewholder.BrandPageLayoutHolder;
import com.application.zomato.ordering.R;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.ui.android.recyclerview.RecyclerViewItem;
import com.zomato.zdatakit.interfaces.OnRefreshClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The brand page of the brand its Intent names ("brand_id"; "brand_name" goes to the rows). The
 * overlay shows progress while the page loads, and its no-content state, whose retry loads again,
 * when the load fails or the answer lacks the outlets or the brand's header. Scrolled to its end,
 * the list loads the next outlets behind its loader until num_found are shown.
 */
public class BrandPageActivity extends AppCompatActivity {
    public static final String KEY_BRAND_ID = "brand_id";
    public static final String KEY_BRAND_NAME = "brand_name";

    private BrandPageLayoutHolder layoutHolder;
    private BrandPageAdapter adapter;
    private BrandPageService service;
    /**
     * Read once in onCreate. A missing extra leaves 0, and every request uses that value.
     */
    private int brandId;
    private String brandName;
    /**
     * The total outlet count from the latest full load. loadMore lowers it to its offset to stop
     * further paging.
     */
    private int numFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brand_page);
        brandId = getIntent().getIntExtra(KEY_BRAND_ID, 0);
        brandName = getIntent().getStringExtra(KEY_BRAND_NAME);
        service = RetrofitHelper.createService(BrandPageService.class);
        layoutHolder = new BrandPageLayoutHolder(findViewById(android.R.id.content));
        adapter = new BrandPageAdapter(this, null, false, brandName);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutHolder.recyclerView.setLayoutManager(layoutManager);
        layoutHolder.recyclerView.setAdapter(adapter);
        layoutHolder.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This fires on every scroll step while the last row is visible, so loadMore's
                // loaderShown guard is what keeps it to one request at a time.
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    // Not while the list is laid out: the loader changes its rows.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            loadMore();
                        }
                    });
                }
            }
        });
        layoutHolder.overlayHolder.setRefreshListener(new OnRefreshClickListener() {
            @Override
            public void onRefreshClick(View view) {
                load();
            }
        });
        load();
    }

    /**
     * True only for a successful HTTP response whose body has a non-null outlet list. The list may
     * still be empty.
     */
    private static boolean hasOutlets(Response<BrandPageData> response) {
        return response.isSuccessful() && response.body() != null && response.body().getRestaurants() != null;
    }

    private void load() {
        layoutHolder.overlayHolder.setVisible(true);
        layoutHolder.overlayHolder.setNoContentVisible(false);
        layoutHolder.overlayHolder.setProgressVisible(true);
        // A full load always starts at offset 0, and show clears the old rows, so a retry rebuilds
        // the list instead of appending to it.
        service.getBrandPage(brandId, 0).enqueue(new Callback<BrandPageData>() {
            @Override
            public void onResponse(Call<BrandPageData> call, Response<BrandPageData> response) {
                // The first page also needs the header data. Without it, the no-content state
                // shows even if outlets came back.
                if (hasOutlets(response) && response.body().getBrandPageRestaurant() != null) {
                    show(response.body());
                } else {
                    layoutHolder.overlayHolder.setNoContentVisible(true);
                }
            }

            @Override
            public void onFailure(Call<BrandPageData> call, Throwable t) {
                layoutHolder.overlayHolder.setNoContentVisible(true);
            }
        });
    }

    private void show(BrandPageData data) {
        numFound = data.getNumFound();
        // The rows are rebuilt in order: the dummy item, the header, then the outlets, so the
        // outlets always sit after those two rows.
        adapter.clearData();
        adapter.addSingleData(new BrandPageDummyItem());
        adapter.addSingleData(new BrandPageHeaderItem(data, brandName));
        addOutlets(data);
        layoutHolder.overlayHolder.setVisible(false);
    }

    private void addOutlets(BrandPageData data) {
        for (RecyclerViewItem item : data.toRestaurantItems()) {
            adapter.addSingleData(item);
        }
    }

    /** A page that fails or comes back empty ends the loading of more outlets. */
    private void loadMore() {
        // The adapter's visible item count serves both as the next page's offset and as the count
        // compared with numFound.
        final int start = adapter.getVisibleItemCount();
        // loaderShown blocks a second request while one is in flight. start >= numFound stops
        // paging once every outlet reported is shown.
        if (adapter.loaderShown || start >= numFound) {
            return;
        }
        adapter.addLoader();
        service.getBrandPage(brandId, start).enqueue(new Callback<BrandPageData>() {
            @Override
            public void onResponse(Call<BrandPageData> call, Response<BrandPageData> response) {
                adapter.removeLoader();
                adapter.notifyDataSetChanged();
                if (hasOutlets(response) && !response.body().getRestaurants().isEmpty()) {
                    addOutlets(response.body());
                } else {
                    // Ends paging at the current offset. For example, numFound 40 with an empty
                    // page at start 20 sets numFound to 20, so the next loadMore returns at once.
                    numFound = start;
                }
            }

            @Override
            public void onFailure(Call<BrandPageData> call, Throwable t) {
                adapter.removeLoader();
                adapter.notifyDataSetChanged();
                // A failed page ends paging the same way an empty one does. A later full load
                // resets numFound.
                numFound = start;
            }
        });
    }
}
