// Stand-in for the licences screen that the settings' "third-party licenses" entry opens: a plain
// activity that lists the licence entries the app ships in res/raw/third_party_licenses, one a
// line (an app without that resource shows an empty list).
package com.google.android.libraries.social.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class LicenseMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> entries = new ArrayList<>();
        int res = getResources().getIdentifier("third_party_licenses", "raw", getPackageName());
        if (res != 0) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    getResources().openRawResource(res), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    if (!line.isEmpty()) {
                        entries.add(line);
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entries));
        setContentView(list);
    }
}
