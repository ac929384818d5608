package com.valterio.krutidev_unicode_converter;

import static org.junit.Assert.assertEquals;

import java.io.FileInputStream;
import java.io.InputStreamReader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class ConverterTest {

    private static Scriptable scope;

    @BeforeClass
    public static void loadConverter() throws Exception {
        Context context = Context.enter();
        scope = context.initStandardObjects();
        context.evaluateReader(scope, new InputStreamReader(new FileInputStream("src/main/assets/web_template/converter.js"), "UTF-8"), "converter.js", 1, null);
    }

    private static void assertBothWays(String krutidev, String unicode) {
        assertEquals(unicode, ScriptableObject.callMethod(scope, "krutidevToUnicode", new Object[] {krutidev}));
        assertEquals(krutidev, ScriptableObject.callMethod(scope, "unicodeToKrutidev", new Object[] {unicode}));
    }

    @Test
    public void sentencesAndTextNotInTheTable() {
        assertBothWays("Hkkjr esjk ns'k gSA", "भारत मेरा देश है।");
        assertBothWays("å123‹ !", "०123९ !");
        assertBothWays("", "");
    }

    @Test
    public void shortIAndRephMoveAcrossTheirCluster() {
        assertBothWays("fLFkj", "स्थिर");
        assertBothWays("dk;Z", "कार्य");
        assertBothWays("oekZ", "वर्मा");
    }

}
