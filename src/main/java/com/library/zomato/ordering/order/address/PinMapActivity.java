/*
 * A confirm step for an address: the address and coordinates are read from the extras and shown.
 * Confirming hands the whole bundle to UploadManager.saveAddress. The screen is registered as an
 * UploadManager callback from onCreate until onDestroy. uploadStarted and uploadFinished react
 * only to ADD_ADDRESS. Success returns the saved object under "address" with RESULT_OK, and
 * failure lets the user confirm again.
 */
package com.library.zomato.ordering.order.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.api.UploadManager;
import com.library.zomato.ordering.api.UploadManagerCallback;

/**
 * The pin map screen in its plain form (no map renderer here): shows the address and the
 * coordinates it is pinned at; confirming saves it through UploadManager, and the saved address
 * ("address") is the screen's result.
 */
public class PinMapActivity extends AppCompatActivity implements UploadManagerCallback {
    private Bundle args;
    private TextView status;
    private Button confirm;

    public static Intent newIntent(Context context, Bundle args) {
        return new Intent(context, PinMapActivity.class).putExtras(args);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pin_map);
        // Missing extras become an empty bundle, so the address shows as null text and both
        // coordinates as 0.0, the default of getDouble.
        args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        ((TextView) findViewById(R.id.pin_map_address)).setText(args.getString("address"));
        ((TextView) findViewById(R.id.pin_map_coordinates)).setText(
                getString(R.string.pin_map_coordinates, args.getDouble("addr_lat"), args.getDouble("addr_lon")));
        status = findViewById(R.id.pin_map_status);
        confirm = findViewById(R.id.pin_map_confirm);
        UploadManager.addCallback(this);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UploadManager.saveAddress(args);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The callback is removed before the screen is torn down, so later upload events no longer
        // reach its views.
        UploadManager.removeCallback(this);
        super.onDestroy();
    }

    @Override
    public void uploadStarted(int requestCode, int resultCode, String intentAction, Object data) {
        if (requestCode == UploadManager.ADD_ADDRESS) {
            // Confirm stays disabled while the save runs, so a second tap cannot start another
            // save.
            confirm.setEnabled(false);
            status.setText(R.string.pin_map_saving);
        }
    }

    @Override
    public void uploadFinished(int requestCode, int resultCode, int subReqCode, Object data, int statusCode,
                               boolean success, String intentAction) {
        // Callbacks for any other request code are ignored here.
        if (requestCode != UploadManager.ADD_ADDRESS) {
            return;
        }
        if (success) {
            // The saved object is sent back as the "address" extra, which the address form reads
            // as a UserAddress.
            setResult(Activity.RESULT_OK, new Intent().putExtra("address", (java.io.Serializable) data));
            finish();
        } else {
            confirm.setEnabled(true);
            // On failure, confirm becomes tappable again and the status line shows the text that
            // arrives in intentAction.
            status.setText(intentAction);
        }
    }
}
