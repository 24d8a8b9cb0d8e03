// Stand-in for the support library's AppCompatActivity.
package appcompat;

public class CompatActivity extends android.app.Activity {
}
