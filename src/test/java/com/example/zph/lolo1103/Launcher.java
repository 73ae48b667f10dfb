/*
 * Starts MainActivity under Robolectric with native graphics and waits until the home list holds
 * at least one article. It then prints the title and the three tab labels, followed by each
 * article's title and source. Finally it draws the window into a PNG.
 */
package com.example.zph.lolo1103;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zph.lolo1103.activity.MainActivity;
import com.example.zph.lolo1103.entity.Weixin;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android would, prints its home tab and saves target/screenshot.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher extends AppTestBase {

    @Test
    public void launch() throws Exception {
        // Sends Android log output to standard out.
        ShadowLog.stream = System.out;
        MainActivity activity = startMain();
        ListView list = activity.findViewById(R.id.xListView);
        idleUntil(() -> list.getCount() > 2);
        System.out.println("== " + text(activity, R.id.tv_title) + " ==  [" + text(activity, R.id.tv_home) + "] ["
                + text(activity, R.id.tv_fav) + "] [" + text(activity, R.id.tv_me) + "]");
        // Starts at 1 and stops before the last row to skip the header and footer.
        for (int i = 1; i < list.getCount() - 1; i++) {
            Weixin row = (Weixin) list.getItemAtPosition(i);
            System.out.println(row.getTitle() + " — " + row.getSource());
        }
        View decor = activity.getWindow().getDecorView();
        // Native graphics mode makes draw render real pixels; the window must already be laid out
        // to have a size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
    }

    static CharSequence text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
