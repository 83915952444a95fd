/*
 * Checks, under Robolectric, that the app's packed resource table matches the int constants held
 * by the listed classes. Both tests walk the same class list by reflection and keep only static
 * int fields whose top byte is 0x7f and whose type byte is known. The first test looks each
 * field's name up in the table and reports ids that differ. The second scans the Kotlin and Java
 * sources for "Class.field" references to string or view ids and reports ids the table cannot
 * name.
 */
package com.dorvodor.photographertoolschina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The packed resource table gives each name the id that the given constant classes hold for it, and holds each
 * string and view id that the built code names through them.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    /** Type byte of a given id to its resource type; anim (1) can't be pinned, aapt 1 gives type 1 to attr. */
    private static final String[] TYPES = new String[0x16];
    static {
        TYPES[0x03] = "array"; TYPES[0x05] = "bool"; TYPES[0x06] = "color"; TYPES[0x07] = "dimen";
        TYPES[0x08] = "drawable"; TYPES[0x09] = "id"; TYPES[0x0e] = "menu"; TYPES[0x11] = "raw";
        TYPES[0x12] = "string"; TYPES[0x13] = "style"; TYPES[0x15] = "xml";
    }

    /**
     * Only static int fields of these classes are checked, so adding a class here brings its
     * constants into both tests.
     */
    private static final Class<?>[] GIVEN = {
        R.id.class, R.string.class, R.raw.class,
        app.resources.StringIds.class, app.resources2.StringIds.class, app.resources3.StringResources.class,
        app.resources4.StringIds.class, com.dorvodor.orientation.StringResourceIds.class,
        com.dorvodor.orientation.StringResources.class,
        com.dorvodor.photographertools.common.StringResourceIds.class, app.resources.IdResources.class,
        com.dorvodor.photographertools.common.ViewIdConstants.class,
        com.dorvodor.photographertools.common.RawResourceIds.class, app.resources3.KmlIds.class,
        com.dorvodor.photographertools.common.Menus.class, com.dorvodor.photographertools.common.SettingsIds.class,
        com.dorvodor.photographertools.common.ArrayResources.class,
        com.dorvodor.photographertools.common.BooleanResources.class,
        app.resources5.ButtonResourceIds.class, app.resources5.RadioButtonColorIds.class,
        app.resources5.RadioButtonDimenIds.class,
    };

    @Test
    public void resourceTableAgreesWithGivenConstants() throws Exception {
        // Robolectric builds the application, so this is the table that was packed for the test
        // run.
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> wrong = new ArrayList<>();
        int found = 0;
        for (Class<?> given : GIVEN) {
            for (Field field : given.getDeclaredFields()) {
                if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) continue;
                int value = field.getInt(null);
                // Takes the second byte as the type, so 0x7f120034 gives 0x12 and maps to
                // "string".
                int typeId = (value >> 16) & 0xff;
                String type = typeId < TYPES.length ? TYPES[typeId] : null;
                // Skips ids from other packages and types with no entry in TYPES, where a name
                // lookup could not be typed.
                if (value >>> 24 != 0x7f || type == null) continue;
                int actual = res.getIdentifier(field.getName(), type, "com.dorvodor.photographertoolschina");
                // A name the table lacks gives 0 and is skipped, so only real mismatches go into
                // the list.
                if (actual == 0) continue;
                found++;
                if (actual != value) {
                    wrong.add(given.getSimpleName() + "." + field.getName() + " " + Integer.toHexString(value)
                            + " but table has " + Integer.toHexString(actual));
                }
            }
        }
        // Guards against every field being skipped, which would leave the list empty and the test
        // passing with nothing checked.
        assertTrue("the table holds given names", found > 0);
        // Comparing the printed list with "[]" makes a failure show every wrong field with both
        // ids.
        assertEquals("[]", wrong.toString());
    }

    @Test
    public void everyStringAndViewIdTheBuiltCodeNamesIsInTheTable() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // The key uses the simple class name, so classes that share one, such as the several
        // StringIds, land on the same keys and the one listed later wins.
        Map<String, Integer> named = new HashMap<>();   // "StringIds.title_share_text" -> its id
        for (Class<?> given : GIVEN) {
            for (Field field : given.getDeclaredFields()) {
                if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) continue;
                int value = field.getInt(null), typeId = (value >> 16) & 0xff;
                // Keeps only id (0x09) and string (0x12) types.
                if (value >>> 24 == 0x7f && (typeId == 0x09 || typeId == 0x12)) named.put(given.getSimpleName() + "." + field.getName(), value);
            }
        }
        Set<String> missing = new TreeSet<>();
        // The lookahead makes each match empty, so the matcher tries every word start and finds
        // overlapping pairs: "a.StringIds.x" yields both "a.StringIds" and "StringIds.x".
        Pattern reference = Pattern.compile("(?=\\b(\\w+\\.\\w+)\\b)");
        List<Path> sources;
        // The path is relative to the working directory, so the test must run from the module root
        // or the walk throws.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            sources = files.filter(f -> f.toString().endsWith(".kt") || f.toString().endsWith(".java")).collect(Collectors.toList());
        }
        for (Path source : sources) {
            Matcher m = reference.matcher(new String(Files.readAllBytes(source), StandardCharsets.UTF_8));
            while (m.find()) {
                Integer id = named.get(m.group(1));
                if (id == null) continue;
                try {
                    // Called only for the exception it throws when the table has no resource with
                    // this id; the name itself is unused.
                    res.getResourceName(id);
                } catch (Resources.NotFoundException e) {
                    missing.add(m.group(1) + " (" + source.getFileName() + ")");
                }
            }
        }
        // The TreeSet keeps the reported references sorted and free of duplicates.
        assertEquals("[]", missing.toString());
    }
}
