package com.obraro.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ScrollView;
import com.obraro.AppTest;
import com.obraro.account.Member;
import com.obraro.obraro.R;
import com.obraro.ui.ChangeLoginPassword.ChangeLoginPasswordActivity;
import com.obraro.ui.login.LoginActivity;
import com.obraro.util.LocaleUtil;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Texts2Shot extends AppTest {
    static void save(View decor, String name) throws Exception {
        File dir = new File("target-texts2/screens");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void shots(String suffix) throws Exception {
        Member.start(server);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        save(login.getWindow().getDecorView(), "login" + suffix);
        LoginActivity reg = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra(LoginActivity.EXTRA_TAB_NO, 1)).setup().get();
        idleUntil(() -> server.lastBody("getRegParam") != null
                && reg.getSupportFragmentManager().findFragmentByTag("RegistrationFragment") != null);
        View page = reg.getSupportFragmentManager().findFragmentByTag("RegistrationFragment").getView();
        idleUntil(() -> page.findViewById(R.id.memberRegConfirmPasswordContainer).getVisibility() == View.VISIBLE);
        settle();
        save(reg.getWindow().getDecorView(), "register" + suffix);
        View button = page.findViewById(R.id.memberRegButton);
        button.requestRectangleOnScreen(new android.graphics.Rect(0, 0, button.getWidth(), button.getHeight()));
        settle();
        save(reg.getWindow().getDecorView(), "register_bottom" + suffix);
        Intent intent = new Intent().putExtra(ChangeLoginPasswordActivity.INTENT_FROM_LOGIN, true);
        ChangeLoginPasswordActivity pwd = Robolectric.buildActivity(ChangeLoginPasswordActivity.class, intent).setup().get();
        settle();
        save(pwd.getWindow().getDecorView(), "change_password" + suffix);
    }

    @Test
    public void english() throws Exception {
        shots("");
    }

    @Test
    public void bengali() throws Exception {
        LocaleUtil.setLocale(RuntimeEnvironment.getApplication(), "bn");
        shots("_bn");
    }
}
