/*
 * Unpacks the AARs listed in work/aars-main.txt and work/aars-test.txt, then stages and compiles
 * each main AAR's res/ with aapt2. It also compiles the extraRes folder, a generated reserved
 * values folder and src/main/res, and links them all in one aapt2 link call. The static paths
 * project, out, work, aapt2 and framework are assigned at the start of main and read by every
 * helper, so no helper works before main has set them. Ids read from the two hand-kept R.java
 * files feed both stable-ids.txt and the reserved placeholders before linking, and checkIds
 * compares them with R.txt afterwards. Every generated R.java except the two hand-kept ones passes
 * through putBackLStar into generated-sources/aapt-r.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step, run by Maven before compiling (JDK only, started as a single-file program).
 *
 * 1. Unpacks the AARs of the class path: their classes go to target/classes (target/test-classes for
 *    the AARs that only the tests bring), their res/ is staged for aapt2.
 * 2. Links src/main/res with the AARs' res/ by Debian's aapt2 against framework-res.apk (API 29).
 *    The ids of the hand-kept R.java files (com.tordenex.bus and com.belmedor.library_nfc) are
 *    given to aapt2 as stable ids; an entry that no resource defines yet gets a placeholder, so that
 *    no library resource takes its id. The build fails when an id comes out other than R.java says.
 *    The res/ of the stand-ins in stubs/ (extraRes=) is linked like an AAR's.
 * 3. Writes the R classes of the AAR packages whose classes use them and of the stand-ins'
 *    packages (extraPackages=), and
 *    com/android/tools/test_config.properties for Robolectric.
 *
 * aapt2 10 predates three things in newer AARs, which are rewritten while staging: folders for API
 * levels above the framework's, &lt;macro&gt; resources (inlined) and android:lStar (dropped from res/,
 * put back into the styleable ColorStateListItem of the generated R classes).
 */
public class AndroidResources {
    /**
     * stage drops any folder whose -vN qualifier is above this: values-v31 is skipped, values-v29
     * and values-v21 are kept.
     */
    static final int FRAMEWORK_API = 29;
    /**
     * The attribute id that putBackLStar inserts into the ColorStateListItem array, placed by
     * unsigned comparison.
     */
    static final int LSTAR = 0x01010647;
    static final String APP_PACKAGE = "com.tordenex.bus";
    /**
     * Folder types whose files each define one resource named after the file; collectDefined
     * handles values folders separately and ignores all other folders.
     */
    static final Set<String> FILE_TYPES = Set.of("anim", "animator", "color", "drawable", "font",
            "interpolator", "layout", "menu", "mipmap", "navigation", "raw", "transition", "xml");

    /**
     * Assigned once at the top of main and read by unpack, compile, run and the other helpers.
     */
    static Path project, out, work, aapt2, framework;

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<>();
        // Each argument is split at its first '=', so "out=target" maps out to target, and a
        // repeated key keeps its last value. An argument without '=' makes substring(0, -1) throw,
        // and a missing required key leaves Paths.get with null, which also fails.
        for (String a : args) opt.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        project = Paths.get(opt.get("project"));
        out = Paths.get(opt.get("out"));
        aapt2 = Paths.get(opt.get("aapt2"));
        framework = Paths.get(opt.get("framework"));
        // Everything this step keeps between runs (unpacked AARs, flat zips, staged res, stable
        // ids, R.txt) lives under out/android.
        work = out.resolve("android");

        List<Path> mainAars = readList(work.resolve("aars-main.txt"));
        List<Path> testAars = readList(work.resolve("aars-test.txt"));
        // An AAR on both lists is unpacked only into classes. Test AARs return an Aar that is
        // discarded, so their res/ is never linked and their packages get no R class.
        testAars.removeAll(mainAars);

        List<Aar> aars = new ArrayList<>();
        for (Path p : mainAars) aars.add(unpack(p, out.resolve("classes")));
        for (Path p : testAars) unpack(p, out.resolve("test-classes"));

        Path flat = work.resolve("flat");
        Files.createDirectories(flat);
        Map<String, String> macros = new HashMap<>();
        // All macros are gathered before any AAR is staged, so a reference in one AAR resolves to
        // a macro defined in another; if two AARs define the same name, the later one wins.
        for (Aar a : aars) if (a.res != null) collectMacros(a.res, macros);

        List<Path> libraryZips = new ArrayList<>();
        Set<String> defined = new HashSet<>();
        for (Aar a : aars) {
            if (a.res == null) continue;
            Path staged = work.resolve("stage").resolve(a.name);
            Path zip = flat.resolve(a.name + ".zip");
            // The flat zip acts as a cache: when it exists from an earlier run, restaging and
            // recompiling are skipped and the staged folder from that run is reused. Deleting
            // flat/<name>.zip forces both.
            if (!Files.exists(zip)) {
                deleteTree(staged);
                stage(a.res, staged, macros);
                compile(staged, zip);
            }
            // Reads the staged copy rather than the AAR's res/, so resources in dropped -v30+
            // folders do not count as defined.
            collectDefined(staged, defined);
            libraryZips.add(zip);
        }

        // res/ of the stand-ins of libraries that are not served (stubs/), linked like a library's
        Path standInRes = opt.containsKey("extraRes") ? Paths.get(opt.get("extraRes")) : null;
        if (standInRes != null && Files.isDirectory(standInRes)) {
            Path zip = flat.resolve("_stand-ins.zip");
            // Unlike the AAR zips, the extraRes zip is rebuilt on every run.
            Files.deleteIfExists(zip);
            compile(standInRes, zip);
            collectDefined(standInRes, defined);
            libraryZips.add(zip);
        }

        Path appRes = project.resolve("src/main/res");
        // The defined set now covers the libraries, extraRes and the app, which is what decides
        // whether an R.java entry needs a placeholder.
        if (Files.isDirectory(appRes)) collectDefined(appRes, defined);

        // the ids that R.java keeps, as aapt2 stable ids, and placeholders for what nothing defines yet
        Map<String, Integer> ids = new TreeMap<>();
        // Styleable arrays are only compared after linking; they are not passed to aapt2 as stable
        // ids.
        Map<String, int[]> styleables = new TreeMap<>();
        for (Path r : List.of(project.resolve("src/main/java/com/tordenex/bus/R.java"),
                project.resolve("src/main/java/com/belmedor/library_nfc/R.java"))) {
            // Both files fill the same maps; readR throws when one key appears with two different
            // values across them.
            readR(r, ids, styleables);
        }
        StringBuilder stable = new StringBuilder();
        StringBuilder reserved = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        Map<String, String> resNames = resourceNames(defined);
        for (Map.Entry<String, Integer> e : ids.entrySet()) {
            String key = e.getKey();
            // When a resource defines the key, its real name is used: "style/Theme_X" becomes
            // "Theme.X" if Theme.X exists; otherwise the field name "Theme_X" itself is used.
            String name = resNames.getOrDefault(key, key.substring(key.indexOf('/') + 1));
            String type = key.substring(0, key.indexOf('/'));
            // Writes one line such as "APP_PACKAGE:string/title = 0x7f120034", with the id
            // zero-padded to eight hex digits. Entries from both R.java files are written under
            // APP_PACKAGE.
            stable.append(String.format("%s:%s/%s = 0x%08x%n", APP_PACKAGE, type, name, e.getValue()));
            // Only keys that nothing defines get a placeholder, which keeps their stable id
            // occupied; defined resources are not declared a second time.
            if (!resNames.containsKey(key)) reserved.append(placeholder(type, name)).append('\n');
        }
        reserved.append("</resources>\n");
        Files.writeString(work.resolve("stable-ids.txt"), stable);
        Path reservedDir = work.resolve("reserved");
        // The reserved folder is rebuilt from scratch each run, so placeholders for entries that
        // have since been defined disappear.
        deleteTree(reservedDir);
        Files.createDirectories(reservedDir.resolve("values"));
        Files.writeString(reservedDir.resolve("values/reserved.xml"), reserved);
        Path reservedZip = flat.resolve("_reserved.zip");
        Files.deleteIfExists(reservedZip);
        compile(reservedDir, reservedZip);

        Path appZip = flat.resolve("_app.zip");
        // The old zip is deleted first so that, once src/main/res is gone, the existence check
        // below no longer finds a leftover zip to link.
        Files.deleteIfExists(appZip);
        if (Files.isDirectory(appRes)) compile(appRes, appZip);

        // link
        Path rGen = work.resolve("r-gen");
        // Wiped so that R.java files of packages no longer passed to aapt2 are not copied again
        // below.
        deleteTree(rGen);
        Files.createDirectories(rGen);
        Path apk = work.resolve("resources.ap_");
        // --non-final-ids makes the generated fields non-final. --auto-add-overlay lets the -R
        // overlays add new resources, not only override. R.txt is what checkIds reads back.
        List<String> link = new ArrayList<>(List.of(aapt2.toString(), "link", "-o", apk.toString(),
                "-I", framework.toString(), "--manifest", project.resolve("src/main/AndroidManifest.xml").toString(),
                "--auto-add-overlay", "--no-version-vectors", "--non-final-ids",
                "--stable-ids", work.resolve("stable-ids.txt").toString(),
                "--java", rGen.toString(), "--output-text-symbols", work.resolve("R.txt").toString()));
        Stream<String> standInPackages = opt.containsKey("extraPackages")
                ? Arrays.stream(opt.get("extraPackages").split(":")) : Stream.empty();
        // Extra packages are those of main AARs whose classes reference their own R, plus the
        // extraPackages option split at ':'. distinct() drops a package named twice.
        String extra = Stream.concat(aars.stream().filter(a -> a.usesR).map(a -> a.pkg), standInPackages)
                .distinct().collect(Collectors.joining(":"));
        if (!extra.isEmpty()) { link.add("--extra-packages"); link.add(extra); }
        // The -R overlays are applied in order: libraries, then the reserved placeholders, then
        // the app, so app resources take precedence over library ones.
        for (Path z : libraryZips) { link.add("-R"); link.add(z.toString()); }
        link.add("-R"); link.add(reservedZip.toString());
        if (Files.exists(appZip)) { link.add("-R"); link.add(appZip.toString()); }
        // run throws with aapt2's combined output on a non-zero exit, so a link error stops the
        // build before any file below is written.
        run(link);

        // Runs before any R class is copied, so a drift fails the build without producing R
        // sources.
        checkIds(work.resolve("R.txt"), ids, styleables);

        // the libraries' R classes; the app's own R.java files are the hand-kept ones
        Path rOut = out.resolve("generated-sources/aapt-r");
        deleteTree(rOut);
        try (Stream<Path> s = Files.walk(rGen)) {
            for (Path f : s.filter(p -> p.toString().endsWith("R.java")).collect(Collectors.toList())) {
                // Separators are normalised to '/' so the comparison with the two hand-kept paths
                // also holds on Windows.
                String rel = rGen.relativize(f).toString().replace(File.separatorChar, '/');
                // These two R classes are left out so that compilation uses the hand-kept R.java
                // files.
                if (rel.equals("com/tordenex/bus/R.java") || rel.equals("com/belmedor/library_nfc/R.java")) continue;
                Path to = rOut.resolve(rel);
                Files.createDirectories(to.getParent());
                // Applied to every library R; a file without a ColorStateListItem array comes back
                // unchanged.
                Files.writeString(to, putBackLStar(Files.readString(f)));
            }
        }

        Path cfg = out.resolve("generated-test-resources/robolectric/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // The resources.ap_ path and the manifest and assets paths are written exactly as
        // resolved, so they are absolute only if the project and out arguments were.
        Files.writeString(cfg, "android_resource_apk=" + apk + "\n"
                + "android_merged_manifest=" + project.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + project.resolve("src/main/assets") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * name is the file name without .aar; pkg comes from the manifest or is "" when none is found;
     * res is null without a res/ folder; usesR records whether any class contains the package's
     * "R$" path.
     */
    static class Aar {
        String name, pkg;
        Path res;
        boolean usesR;
    }

    /**
     * A missing file gives an empty list. The content is split on File.pathSeparator (':' on Unix,
     * ';' on Windows) with blanks skipped, and the list is mutable because main calls removeAll on
     * it.
     */
    static List<Path> readList(Path f) throws IOException {
        List<Path> l = new ArrayList<>();
        if (!Files.exists(f)) return l;
        for (String s : Files.readString(f).trim().split(Pattern.quote(File.pathSeparator))) {
            if (!s.isBlank()) l.add(Paths.get(s.trim()));
        }
        return l;
    }

    /** Unzips an AAR once, copies its classes into classesDir and tells whether they use the package's R. */
    static Aar unpack(Path aarFile, Path classesDir) throws IOException {
        Aar a = new Aar();
        // "core-1.3.2.aar" becomes the name "core-1.3.2".
        a.name = aarFile.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = work.resolve("aar").resolve(a.name);
        Path stamp = dir.resolve(".unpacked");
        // The stamp is written only after unzip completes, so an interrupted unpack is wiped and
        // redone on the next run.
        if (!Files.exists(stamp)) {
            deleteTree(dir);
            unzip(Files.newInputStream(aarFile), dir, n -> true);
            Files.writeString(stamp, "");
        }
        // Takes the first package="..." in the AAR's manifest.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
        a.pkg = m.find() ? m.group(1) : "";
        if (Files.isDirectory(dir.resolve("res"))) a.res = dir.resolve("res");
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        // This marker in classesDir records that the classes were already copied; later runs then
        // only scan the jars for R use. Cleaning classesDir removes it and forces a fresh copy.
        Path copied = classesDir.resolve("META-INF/aar/" + a.name);
        // For package a.b the needle is "a/b/R$", the internal-name prefix of nested R classes
        // such as a/b/R$string, searched as raw bytes in each class file.
        byte[] rRef = (a.pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.ISO_8859_1);
        boolean fresh = !Files.exists(copied);
        for (Path jar : jars) {
            try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
                for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                    // *.kotlin_module is kept: without it kotlinc does not see a library's top-level functions
                    if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module")) continue;
                    // Every entry is read even when nothing is copied, because the bytes are still
                    // scanned for R references.
                    byte[] b = z.readAllBytes();
                    // Only .class entries are scanned, and scanning stops once usesR is true.
                    if (e.getName().endsWith(".class") && !a.usesR && indexOf(b, rRef) >= 0) a.usesR = true;
                    if (fresh) {
                        Path to = classesDir.resolve(e.getName());
                        Files.createDirectories(to.getParent());
                        // A later jar silently overwrites a same-named file written by an earlier
                        // jar.
                        Files.write(to, b);
                    }
                }
            }
        }
        Files.createDirectories(copied.getParent());
        // Written after the copy loop, so a run that fails mid-copy leaves no marker and copies
        // again next time.
        Files.writeString(copied, a.pkg);
        return a;
    }

    /**
     * A naive byte search: {1,2,3} with needle {2,3} gives 1. An empty needle gives 0.
     */
    static int indexOf(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0; i + needle.length <= hay.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void unzip(InputStream in, Path dir, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path to = dir.resolve(e.getName()).normalize();
                // An entry that normalises to a path outside dir, such as "../x", is skipped.
                if (!to.startsWith(dir)) continue;
                Files.createDirectories(to.getParent());
                Files.copy(z, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * The value is the text up to the next '<', so a macro whose body contains markup does not
     * match.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Only .xml files directly in a folder whose name starts with "values" are read;
            // values are trimmed.
            for (Path f : s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values"))
                    .collect(Collectors.toList())) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /** Copies a library's res/ for aapt2 10: no folders above API 29, macros inlined, no android:lStar. */
    static void stage(Path res, Path to, Map<String, String> macros) throws IOException {
        // Matches a -vN qualifier followed by '-' or the end of the name: "drawable-night-v30"
        // yields 30 and is dropped.
        Pattern version = Pattern.compile("-v(\\d+)(-|$)");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String folder = f.getParent().getFileName().toString();
                Matcher v = version.matcher(folder);
                if (v.find() && Integer.parseInt(v.group(1)) > FRAMEWORK_API) continue;
                Path dest = to.resolve(res.relativize(f).toString());
                Files.createDirectories(dest.getParent());
                if (f.toString().endsWith(".xml")) {
                    String x = Files.readString(f);
                    // Macro definitions are removed from the output, and references to them are
                    // replaced by the collected values below.
                    x = MACRO.matcher(x).replaceAll("");
                    if (x.contains("@macro/")) {
                        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x);
                        StringBuilder sb = new StringBuilder();
                        while (m.find()) {
                            // An unknown macro is left as its "@macro/x" text. A chain is followed
                            // up to ten steps, with substring(7) cutting off "@macro/": a resolves
                            // to "@macro/b", and b to "#fff", giving "#fff". A cycle stops after
                            // ten steps.
                            String val = macros.getOrDefault(m.group(1), m.group(0));
                            for (int i = 0; i < 10 && val.startsWith("@macro/"); i++) {
                                val = macros.getOrDefault(val.substring(7), val);
                            }
                            // quoteReplacement keeps a '$' or '\' in a macro value literal.
                            m.appendReplacement(sb, Matcher.quoteReplacement(val));
                        }
                        m.appendTail(sb);
                        x = sb.toString();
                    }
                    // Removes both the <attr name="android:lStar"/> declarations and every
                    // android:lStar="..." attribute.
                    x = x.replaceAll("<attr\\s+name=\"android:lStar\"\\s*/>", "")
                            .replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
                    Files.writeString(dest, x);
                } else {
                    // Non-XML files are copied byte for byte.
                    Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Groups: 1 is the tag, 2 and 4 are the text around the name, 3 is the name. string-array and
     * integer-array come before string and integer because \b also matches before '-', so the
     * shorter tag would otherwise win.
     */
    static final Pattern VALUE_NAME = Pattern.compile("<(string-array|integer-array|string|color|dimen|style|attr|integer|bool|fraction|array|plurals|item|declare-styleable|drawable|public)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
    static final Pattern TYPE_ATTR = Pattern.compile("\\btype=\"([^\"]+)\"");
    /**
     * Catches ids declared inline anywhere in a file's text.
     */
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

    /** Adds "type/name" of every resource a res/ folder defines. */
    static void collectDefined(Path res, Set<String> defined) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String folder = f.getParent().getFileName().toString();
                // The type is the folder name up to its first '-': "values-night" gives values,
                // "drawable-hdpi" gives drawable.
                String type = folder.contains("-") ? folder.substring(0, folder.indexOf('-')) : folder;
                String file = f.getFileName().toString();
                if (type.equals("values")) {
                    String x = Files.readString(f);
                    Matcher m = VALUE_NAME.matcher(x);
                    while (m.find()) {
                        String tag = m.group(1), name = m.group(3);
                        String t = tag;
                        if (tag.equals("item") || tag.equals("public")) {
                            // <item type="dimen" name="x"> yields dimen/x; the type may stand
                            // before or after name, hence both tag parts are searched.
                            Matcher tm = TYPE_ATTR.matcher(m.group(2) + m.group(4));
                            if (!tm.find()) continue; // an item of a style or array
                            t = tm.group(1);
                        } else if (tag.endsWith("array")) {
                            // string-array and integer-array are both recorded as array/, the type
                            // R uses for them.
                            t = "array";
                        } else if (tag.equals("declare-styleable")) {
                            // Styleables are checked through the styleable map, not through stable
                            // ids.
                            continue;
                        }
                        // android: attributes referenced inside a declare-styleable belong to the
                        // framework, not the app.
                        if (t.equals("attr") && name.startsWith("android:")) continue;
                        defined.add(t + "/" + name);
                    }
                    Matcher ids = NEW_ID.matcher(x);
                    while (ids.find()) defined.add("id/" + ids.group(1));
                } else if (FILE_TYPES.contains(type)) {
                    // The name ends at the first dot: "ic_back.9.png" gives ic_back.
                    String name = file.contains(".") ? file.substring(0, file.indexOf('.')) : file;
                    defined.add(type + "/" + name);
                    if (file.endsWith(".xml")) {
                        Matcher ids = NEW_ID.matcher(Files.readString(f));
                        while (ids.find()) defined.add("id/" + ids.group(1));
                    }
                }
            }
        }
    }

    /** Maps R's field form ("style/Theme_MyGansu") to the defined resource name ("Theme.MyGansu"). */
    static Map<String, String> resourceNames(Set<String> defined) {
        Map<String, String> m = new HashMap<>();
        for (String d : defined) {
            String type = d.substring(0, d.indexOf('/')), name = d.substring(d.indexOf('/') + 1);
            // "style/Theme.Foo" is keyed as "style/Theme_Foo". If two names reduce to the same
            // key, whichever the set yields last wins.
            m.put(type + "/" + name.replace('.', '_').replace('-', '_'), name);
        }
        return m;
    }

    static String placeholder(String type, String name) {
        switch (type) {
            case "id": return "  <item type=\"id\" name=\"" + name + "\"/>";
            case "style": return "  <style name=\"" + name + "\"/>";
            case "attr": return "  <attr name=\"" + name + "\" format=\"reference|string|color|dimension|boolean|integer|float\"/>";
            default: return "  <item type=\"" + type + "\" name=\"" + name + "\">@null</item>";
        }
    }

    /**
     * Also matches the outer "class R {"; readR skips that first match.
     */
    static final Pattern R_CLASS = Pattern.compile("class\\s+(\\w+)\\s*\\{");
    /**
     * Accepts hex or decimal literals, decoded later with Integer.decode.
     */
    static final Pattern R_INT = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;");
    /**
     * The initializer ends at the first '}', so the arrays must be flat.
     */
    static final Pattern R_ARRAY = Pattern.compile("int\\[\\]\\s+(\\w+)\\s*=\\s*\\{([^}]*)\\}");

    static void readR(Path r, Map<String, Integer> ids, Map<String, int[]> styleables) throws IOException {
        String x = Files.readString(r);
        Matcher c = R_CLASS.matcher(x);
        List<int[]> starts = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Records where each class body starts; the text between two such starts is one class's
        // fields.
        while (c.find()) { starts.add(new int[]{c.end()}); names.add(c.group(1)); }
        // Starts at 1 to skip the outer R. Each body reaches to the next class's brace, or to the
        // end of the file, which only works because the inner classes are not nested further.
        for (int i = 1; i < names.size(); i++) {
            String type = names.get(i);
            int from = starts.get(i)[0], to = i + 1 < names.size() ? starts.get(i + 1)[0] : x.length();
            String body = x.substring(from, to);
            if (type.equals("styleable")) {
                Matcher a = R_ARRAY.matcher(body);
                while (a.find()) {
                    // Styleable arrays are stored by field name alone, without a type prefix,
                    // matching how checkIds keys R.txt arrays.
                    styleables.put(a.group(1), Arrays.stream(a.group(2).split(",")).map(String::trim)
                            .filter(t -> !t.isEmpty()).mapToInt(t -> Integer.decode(t)).toArray());
                }
                continue;
            }
            Matcher m = R_INT.matcher(body);
            while (m.find()) {
                // A field app_name in class string gives the key "string/app_name".
                String key = type + "/" + m.group(1);
                int v = Integer.decode(m.group(2));
                Integer old = ids.put(key, v);
                // The comparison unboxes to int, so the same value found twice is accepted and
                // only differing values throw.
                if (old != null && old != v) throw new IllegalStateException(key + " has two ids in the R files");
            }
        }
    }

    /** Fails the build when the linked table gives an entry of the hand-kept R files another id. */
    static void checkIds(Path rTxt, Map<String, Integer> ids, Map<String, int[]> styleables) throws IOException {
        Map<String, Integer> linked = new HashMap<>();
        Map<String, int[]> linkedArrays = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // "int string app_name 0x7f120001" splits into four parts. An array line "int[]
            // styleable Foo { 0x1, 0x2 }" keeps its whole brace list in p[3], since the split
            // stops at four.
            String[] p = line.split("\\s+", 4);
            if (p.length < 4) continue;
            // Styleable index fields such as "int styleable Foo_bar 0" are skipped; only the
            // arrays are compared.
            if (p[0].equals("int") && !p[1].equals("styleable")) linked.put(p[1] + "/" + p[2], Integer.decode(p[3]));
            if (p[0].equals("int[]")) {
                String body = p[3].replaceAll("[{}]", "").trim();
                // Empty braces give an empty array, not an entry holding 0.
                linkedArrays.put(p[2], body.isEmpty() ? new int[0]
                        : Arrays.stream(body.split(",")).map(String::trim).mapToInt(Integer::decode).toArray());
            }
        }
        List<String> wrong = new ArrayList<>();
        ids.forEach((k, v) -> {
            Integer got = linked.get(k);
            // An entry missing from the linked table counts as drift too.
            if (got == null || got.intValue() != v) wrong.add(k + " R.java " + String.format("0x%08x", v) + ", linked " + (got == null ? "none" : String.format("0x%08x", got)));
        });
        styleables.forEach((k, v) -> {
            int[] got = linkedArrays.get(k);
            // A styleable that the link does not produce is not reported; only a present but
            // different array is.
            if (got != null && !Arrays.equals(got, v)) wrong.add("styleable/" + k + " R.java " + Arrays.toString(v) + ", linked " + Arrays.toString(got));
        });
        if (!wrong.isEmpty()) {
            // All mismatches are collected first, so one failure lists every drifted entry.
            throw new IllegalStateException("resource ids drifted from R.java:\n  " + String.join("\n  ", wrong));
        }
    }

    /** android:lStar was taken out of res/ for aapt2 10: give ColorStateListItem its index back. */
    static String putBackLStar(String r) {
        // Captures the opening text, the contents and the closing brace of the ColorStateListItem
        // array so that only the contents are rewritten.
        Matcher a = Pattern.compile("(int\\[\\]\\s+ColorStateListItem\\s*=\\s*\\{)([^}]*)(\\})").matcher(r);
        if (!a.find()) return r;
        List<Integer> attrs = Arrays.stream(a.group(2).split(",")).map(String::trim).filter(t -> !t.isEmpty())
                .map(Integer::decode).collect(Collectors.toList());
        int pos = 0;
        while (pos < attrs.size() && Integer.compareUnsigned(attrs.get(pos), LSTAR) < 0) pos++;
        attrs.add(pos, LSTAR);
        String array = attrs.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", "));
        String s = r.substring(0, a.start(2)) + "\n      " + array + "\n    " + r.substring(a.end(2));
        final int at = pos;
        // Every ColorStateListItem_ index at or after pos moves up by one: with pos 1, index 0
        // stays and index 1 becomes 2.
        Matcher idx = Pattern.compile("(int\\s+ColorStateListItem_\\w+\\s*=\\s*)(\\d+)").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (idx.find()) {
            int i = Integer.parseInt(idx.group(2));
            idx.appendReplacement(sb, idx.group(1) + (i >= at ? i + 1 : i));
        }
        idx.appendTail(sb);
        s = sb.toString();
        int cls = s.indexOf("public static final class styleable");
        int brace = s.indexOf('{', cls) + 1;
        // Adds the lStar index field right after the opening brace of the styleable class, with
        // the same value as the insertion position.
        return s.substring(0, brace) + "\n    public static int ColorStateListItem_android_lStar=" + at + ";" + s.substring(brace);
    }

    static void compile(Path dir, Path zip) throws IOException, InterruptedException {
        // Turns a res folder into one zip of compiled .flat files, which the link step takes with
        // -R.
        run(List.of(aapt2.toString(), "compile", "--dir", dir.toString(), "-o", zip.toString()));
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        // Merging stderr into stdout leaves a single pipe to drain, so the child cannot block on
        // the other one filling up.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The output is read completely before waitFor, so the process never stalls on a full
        // pipe; it is only shown when the command fails.
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            // The message names only the executable and the subcommand, followed by the full
            // output.
            throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)) + "\n" + output);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each directory is empty when it
            // is deleted. A missing folder is a no-op.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
