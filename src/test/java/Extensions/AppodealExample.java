package Extensions;

import Actions.CActExtension;
import RunLoop.CCreateObjectInfo;
import RunLoop.CExtension;
import RunLoop.CRun;
import Runtime.MMFRuntime;
import Services.CBinaryFile;

import android.Manifest;

import com.appodeal.ads.Appodeal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the part of the runtime that loads the extension: mvn test -Dtest=AppodealExample
 */
@RunWith(RobolectricTestRunner.class)
public class AppodealExample
{
    /**
     * The property block as createRunObject reads it. The 14 flags, in order: interstitial,
     * banner, skippable, non-skippable, rewarded, testing, logging, auto-cache off for
     * interstitial, banner, skippable, non-skippable, rewarded, smart banners off, banner
     * animation off.
     */
    static CBinaryFile propertyBlock(String key, int... flags)
    {
        // 8 skipped bytes, two strings of 49 two-byte chars, and 14 four-byte flags: 8 + 196 + 56
        // = 260 bytes, little-endian as CBinaryFile.readShort reads them.
        ByteBuffer block = ByteBuffer.allocate(8 + 2 * 49 * 2 + 14 * 4).order(ByteOrder.LITTLE_ENDIAN);
        block.position(8);
        // The key, then an empty second string; each is cut or zero-padded to exactly 49 chars.
        for (String k : new String[] { key, "" })
        {
            for (int i = 0; i < 49; i++)
                block.putChar(i < k.length() ? k.charAt(i) : 0);
        }
        // Each flag takes a short followed by a zero short. More than 14 flags overflow the
        // buffer, and fewer leave zeros.
        for (int flag : flags)
            block.putShort((short) flag).putShort((short) 0);
        return new CBinaryFile(block.array());
    }

    /** Grants the two permissions that createRunObject asks for. */
    static void grantPermissions()
    {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Creates the extension as the runtime does, with key "abc 123\n" and the given flags. */
    static CRunAppodeal create(int... flags)
    {
        CRunAppodeal extension = new CRunAppodeal();
        extension.ho = new CExtension();
        extension.rh = new CRun();
        // The tests expect this key to reach initialize as abc123.
        extension.createRunObject(propertyBlock("abc 123\n", flags), new CCreateObjectInfo(), 0);
        return extension;
    }

    @Test
    public void run()
    {
        ShadowLog.stream = System.out;
        // setup runs onCreate, which sets MMFRuntime.inst, so it must come before create.
        Robolectric.buildActivity(MMFRuntime.class).setup();
        grantPermissions();

        CRunAppodeal extension = create(1, 1, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0);
        extension.handleRunObject();
        extension.action(CRunAppodeal.ACTSHOWINT, new CActExtension("level_end"));
        extension.action(CRunAppodeal.ACTSHOWBB, new CActExtension(""));

        for (String call : Appodeal.calls)
            System.out.println("Appodeal." + call);
    }
}
