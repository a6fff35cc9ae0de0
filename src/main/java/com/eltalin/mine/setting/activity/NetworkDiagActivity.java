/*
 * Runs a ping against the host of the app's HTTP base URL and shows the raw output. The right
 * button clears the old text, shows a progress dialog and hands runPingTest to AsyncRunner.
 * runPingTest collects the process output line by line, then posts it to the UI thread, where
 * updateOutput closes the progress dialog and shows the text. The left button closes the screen.
 */
package com.eltalin.mine.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.eltalin.base.base.BaseActivity;
import com.eltalin.base.network.config.HttpUrlManager;
import com.eltalin.mine.R;

import util.AsyncRunner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import common.BaseChatFragment;

public class NetworkDiagActivity extends BaseActivity {

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, NetworkDiagActivity.class));
    }

    public TextView infoText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_network_diag;
    }

    @Override
    public void installViews() {
        infoText = findViewById(R.id.tvInfo);
        findViewById(R.id.rl_left1).setOnClickListener(this);
        findViewById(R.id.rl_right1).setOnClickListener(this);
    }

    @Override
    public void onClick(int vId) {
        super.onClick(vId);
        if (vId == R.id.rl_right1) {
            // The old result is cleared first, so the earlier output doesn't show while the new
            // test is running.
            infoText.setText("");
            showMProgress("正在检测");
            AsyncRunner.execute(() -> {
                runPingTest();
            });
        } else if (vId == R.id.rl_left1) {
            finish();
        }
    }

    public void runPingTest() {
        String host = BaseChatFragment.getHost(HttpUrlManager.getAppHttpUrl());
        try {
            // -c 4 sends four echo requests and -w 100 sets a 100-second deadline for the whole
            // run; the host comes from BaseChatFragment.getHost applied to the base URL.
            Process process = Runtime.getRuntime().exec("ping -c 4 -w 100 " + host);
            InputStream is = process.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuffer output = new StringBuffer();
            String currentLine = "";
            // readLine blocks until ping writes a line or closes its output, so the loop ends when
            // the process is done.
            while ((currentLine = reader.readLine()) != null) {
                output.append(currentLine).append("\n");
            }
            // The view may only be touched on the main thread, so the collected output is handed
            // over with runOnUiThread.
            runOnUiThread(() -> {
                updateOutput(output);
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void updateOutput(StringBuffer buffer) {
        closeProgress();
        infoText.setText(buffer.toString());
    }
}
