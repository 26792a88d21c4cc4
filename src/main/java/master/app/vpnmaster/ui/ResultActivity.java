/*
 * A screen that shows only the vpn_connected string, in a TextView built in code rather than from
 * a layout.
 */
package master.app.vpnmaster.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import cc.pudding.hoax.telegram.R;

public class ResultActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView result = new TextView(this);
        result.setText(R.string.vpn_connected);
        setContentView(result);
    }
}
