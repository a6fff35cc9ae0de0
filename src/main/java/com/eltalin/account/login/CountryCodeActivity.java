/*
 * Lists the country-code strings from a resource array in a plain list, hands the tapped entry's
 * code back to the caller, and then finishes.
 */
package com.eltalin.account.login;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.account.R;
import com.eltalin.base.base.BaseActivity;

/**
 * Country calling code picker of the login screens: a tapped row answers RESULT_OK with its code's
 * digits in the "countryNumber" extra.
 */
@Route(path = "/login/CountryCodeActivity")
public class CountryCodeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_country_code;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle(R.string.account_country_title);
        String[] countries = getResources().getStringArray(R.array.account_country_codes);
        ListView list = findViewById(R.id.lv_country_code);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, countries));
        list.setOnItemClickListener((parent, view, position, id) -> {
            String country = countries[position];
            // The code is everything after the last '+', so an entry "Country +86" yields "86". An
            // entry without '+' is returned whole, because lastIndexOf gives -1 and substring(0)
            // keeps the full string.
            setResult(RESULT_OK, new Intent().putExtra("countryNumber", country.substring(country.lastIndexOf('+') + 1)));
            finish();
        });
    }
}
