/*
 * The add and edit address form hands its extras to AddUserAddressPresenter and reports every
 * field change to presenter.checkAllFields, which answers through enableSaveButton. Saving passes
 * the typed text and the chosen nickname to presenter.saveAddress. openPinMapActivity starts the
 * pin map for REQUEST_PIN_MAP, and its saved address goes to presenter.onAddressSuccessfullyAdded.
 * The subzone row starts the location selection screen for REQUEST_SUBZONE, and a chosen ZLocation
 * goes to presenter.handleZlocation. Any other result goes to presenter.onActivityResult, and
 * onAddressSaveSuccessful returns the presenter's bundle as this screen's result.
 */
package com.library.zomato.ordering.order.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.nitro.locationselection.LocationSelectionPresenter;
import com.library.zomato.ordering.order.LocationSelectionActivity;
import com.zomato.zdatakit.restaurantModals.ZLocation;

/**
 * The add and edit address screen. Its extras go to AddUserAddressPresenter.start ("userAddress"
 * for an edit); the subzone row picks the place on the location selection screen, saving goes
 * through the pin map screen, and the saved address comes back as this screen's result.
 */
public class AddUserAddressActivity extends AppCompatActivity implements AddUserAddressInterface {
    /**
     * The two request codes must differ, because onActivityResult tells the pin map reply from the
     * subzone reply only by this number.
     */
    static final int REQUEST_PIN_MAP = 1;
    static final int REQUEST_SUBZONE = 2;

    private AddUserAddressPresenter presenter;
    private TextView header;
    private TextView subzone;
    private TextView subzoneIcon;
    private EditText address;
    private EditText instructions;
    private RadioButton home;
    private RadioButton work;
    private RadioButton other;
    private EditText alias;
    private Button save;

    public static Intent newIntent(Context context, Bundle extras) {
        return new Intent(context, AddUserAddressActivity.class).putExtras(extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_user_address);
        header = findViewById(R.id.add_address_header);
        subzone = findViewById(R.id.add_address_subzone);
        subzoneIcon = findViewById(R.id.add_address_subzone_icon);
        address = findViewById(R.id.add_address_text);
        instructions = findViewById(R.id.add_address_instructions);
        home = findViewById(R.id.add_address_home);
        work = findViewById(R.id.add_address_work);
        other = findViewById(R.id.add_address_other);
        alias = findViewById(R.id.add_address_alias);
        save = findViewById(R.id.add_address_save);

        presenter = new AddUserAddressPresenter(this);
        // When the screen is started without extras, an empty Bundle is passed instead, so start
        // always gets a non-null bundle.
        presenter.start(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());

        // One watcher is shared by the address, instructions and nickname fields; only
        // afterTextChanged acts, rechecking the whole form after each edit.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkFields();
            }
        };
        address.addTextChangedListener(watcher);
        instructions.addTextChangedListener(watcher);
        alias.addTextChangedListener(watcher);
        ((RadioGroup) findViewById(R.id.add_address_type)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The free-text nickname is shown only while Other is checked. Its text is kept
                // when it is hidden, but chosenAlias ignores it whenever Home or Work is checked.
                alias.setVisibility(checkedId == R.id.add_address_other ? View.VISIBLE : View.GONE);
                checkFields();
            }
        });
        subzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
                // This flag tells the location selection screen that it was opened from the
                // address form.
                extras.putBoolean(LocationSelectionPresenter.KEY_FROM_ADD_ADDRESS_ACTIVITY, true);
                startActivityForResult(LocationSelectionActivity.newIntent(AddUserAddressActivity.this, extras), REQUEST_SUBZONE);
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.saveAddress(address.getText().toString(), instructions.getText().toString(), chosenAlias());
            }
        });
        // The first check runs after presenter.start, so the save button state matches any
        // prefilled values before the user edits anything.
        checkFields();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Home and Work give their fixed nickname strings. In every other case, including when no
     * button is checked, the typed nickname is used. For example, Other with a blank nickname
     * falls back to the address_nickname_other string.
     */
    private String chosenAlias() {
        if (home.isChecked()) {
            return getString(R.string.address_nickname_home);
        } else if (work.isChecked()) {
            return getString(R.string.address_nickname_work);
        }
        String text = alias.getText().toString();
        return TextUtils.isEmpty(text) ? getString(R.string.address_nickname_other) : text;
    }

    private void checkFields() {
        // The current value of every field goes to the presenter, which decides whether saving is
        // allowed and calls enableSaveButton.
        presenter.checkAllFields(subzone.getText().toString(), address.getText().toString(),
                instructions.getText().toString(), home.isChecked(), work.isChecked(), other.isChecked(),
                alias.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pin map returns the saved UserAddress under the "address" key. It is only handled
        // when the result is RESULT_OK and the intent is not null.
        if (requestCode == REQUEST_PIN_MAP && resultCode == Activity.RESULT_OK && data != null) {
            presenter.onAddressSuccessfullyAdded((UserAddress) data.getSerializableExtra("address"), this);
        } else if (requestCode == REQUEST_SUBZONE && resultCode == Activity.RESULT_OK && data != null
                && data.getSerializableExtra("BUNDLE_KEY_SELECTED_LOCATION") != null) {
            // The presenter fills the form again; what the user typed so far stays.
            String typedAddress = address.getText().toString();
            String typedInstructions = instructions.getText().toString();
            presenter.handleZlocation((ZLocation) data.getSerializableExtra("BUNDLE_KEY_SELECTED_LOCATION"));
            address.setText(typedAddress);
            instructions.setText(typedInstructions);
            // The subzone text has just changed, so the save button state is checked again.
            checkFields();
        } else {
            // Everything else reaches the presenter here, including cancelled results and a
            // subzone reply that carries no location.
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void openPinMapActivity(Bundle args) {
        startActivityForResult(PinMapActivity.newIntent(this, args), REQUEST_PIN_MAP);
    }

    @Override
    public void onAddressSaveSuccessful(Bundle args) {
        // The presenter's bundle becomes the caller's result, and the form then closes.
        setResult(Activity.RESULT_OK, new Intent().putExtras(args));
        finish();
    }

    @Override
    public void setFields(String header, String deliverySubzoneName, String address, String instructions,
                          String alias, String iconFont, int colorId) {
        this.header.setText(header);
        subzone.setText(deliverySubzoneName);
        subzoneIcon.setText(iconFont);
        // A null glyph hides the icon, so no empty space is left.
        subzoneIcon.setVisibility(iconFont == null ? View.GONE : View.VISIBLE);
        // -1 means no colour, so the icon keeps its current colour.
        if (colorId != -1) {
            subzoneIcon.setTextColor(ContextCompat.getColor(this, colorId));
        }
        this.address.setText(address);
        this.instructions.setText(instructions);
        // A nickname equal to the Home or Work string checks that button. Any other non-empty
        // nickname checks Other and fills the text field. A null or empty nickname leaves the
        // radio group as it is.
        if (getString(R.string.address_nickname_home).equals(alias)) {
            home.setChecked(true);
        } else if (getString(R.string.address_nickname_work).equals(alias)) {
            work.setChecked(true);
        } else if (!TextUtils.isEmpty(alias)) {
            other.setChecked(true);
            this.alias.setText(alias);
        }
    }

    @Override
    public void enableSaveButton(boolean enable) {
        save.setEnabled(enable);
    }
}
