/*
 * Drives the external aapt tool through run() and keeps shared state in static fields.
 * readFramework must run first, because api and frameworkAttrs steer how rewriteLibraryRes prunes
 * and edits library resources. The AAR loop in main fills libAssets before aapt reads it. Each AAR
 * is unpacked once, and a .done marker skips the unpack, class copy and rewrite on later runs. The
 * app's res is then packaged twice: the first pass only tells resourceNames which R.java names
 * exist, the ids are checked against the second pass's R.txt, and writeRClasses turns that R.txt
 * and the libraries' R.txt files into Java sources.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (generate-sources) that stands in for the Android Gradle plugin's resource work:
 * unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the
 * class path (target/classes), rewrites their res/ for Debian's aapt v1, compiles them with the
 * app's res/ into target/resources.ap_ with the ids of the hand-written R.java pinned, writes the
 * libraries' R classes and Robolectric's test_config.properties.
 * Usage: java tools/AarResources.java APP_PACKAGE [FRAMEWORK_APK]
 */
public class AarResources {
    /**
     * Every path is resolved against target relative to the working directory, as are src/main
     * paths, so the tool has to be run from the project root.
     */
    static final Path T = Paths.get("target");
    /**
     * The second argument replaces this path; aapt links against it with -I, and readFramework
     * reads its attrs and SDK level from it.
     */
    static String frameworkApk = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * The highest -vNN resource qualifier kept in library res, set by readFramework.
     */
    static int api;
    /**
     * Attribute names without the android: prefix; declare-styleable entries that name any other
     * android: attr are dropped.
     */
    static Set<String> frameworkAttrs = new HashSet<>();
    /**
     * Filled by the AAR loop in main and read by both aapt passes, so each pass gets the same -A
     * list.
     */
    static List<Path> libAssets = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        // args[0] is required; with no arguments this line throws ArrayIndexOutOfBoundsException.
        String appPkg = args[0];
        if (args.length > 1) frameworkApk = args[1];
        readFramework();
        List<Path> libRes = new ArrayList<>();
        // A TreeMap keyed by R.txt path, so writeRClasses reads the libraries' symbol files in a
        // fixed order and the first library to declare a name sets its value.
        Map<Path, String> libPackages = new TreeMap<>();
        List<Path> aars;
        // Sorting fixes the order in which AARs are handled and in which their res directories
        // reach aapt, so every run is the same.
        try (Stream<Path> s = Files.list(T.resolve("aars"))) { aars = s.sorted().collect(Collectors.toList()); }
        for (Path aar : aars) {
            // For example, foo.aar is handled in target/aar/foo.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = T.resolve("aar").resolve(name);
            // The marker is written last, so an unpack cut off before it is redone on the next
            // run; deleting target/aar forces every AAR to be redone.
            if (!Files.exists(dir.resolve(".done"))) {
                unzip(aar, dir);
                extractClasses(dir);
                if (Files.isDirectory(dir.resolve("res"))) rewriteLibraryRes(dir.resolve("res"));
                Files.writeString(dir.resolve(".done"), "");
            }
            // Res, assets and R.txt are gathered on every run, whether or not the AAR was just
            // unpacked.
            if (Files.isDirectory(dir.resolve("res"))) libRes.add(dir.resolve("res"));
            if (Files.isDirectory(dir.resolve("assets"))) libAssets.add(dir.resolve("assets"));
            Path manifest = dir.resolve("AndroidManifest.xml"), rtxt = dir.resolve("R.txt");
            // An absent or empty R.txt, or a manifest with no package attribute, leaves the
            // library out of libPackages, so it gets no R class.
            if (Files.exists(manifest) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) libPackages.put(rtxt, m.group(1));
            }
        }
        Path appRes = T.resolve("app-res");
        copyAppRes(Paths.get("src/main/res"), appRes);
        // For an appPkg of com.example, the path is src/main/java/com/example/R.java.
        Map<String, Map<String, Long>> pinned = readRJava(Paths.get("src/main/java/" + appPkg.replace('.', '/') + "/R.java"));
        // This must come after copyAppRes, which empties app-res and would delete ids_pinned.xml.
        writeIds(appRes, pinned.getOrDefault("id", Map.of()));
        // Removing the previous run's public.xml stops the first pass from pinning names that may
        // have left res.
        Files.deleteIfExists(appRes.resolve("values/public.xml"));
        aapt(appRes, libRes);                       // first pass: which pinned resources exist
        // resourceNames dumps the first pass's resources.ap_, and writePublic writes into app-res
        // before the second pass reads it.
        writePublic(appRes, pinned, resourceNames());
        aapt(appRes, libRes);                       // second pass: with the ids of R.java
        Map<String, Map<String, Long>> symbols = readRTxt(T.resolve("aapt/R.txt"));
        int missing = 0;
        // A pinned name whose id differs stops the build with exit code 1: for example, 2131492865
        // in R.java against 2131492866 in R.txt. A pinned name with no resource only counts toward
        // missing.
        for (var type : pinned.entrySet())
            for (var e : type.getValue().entrySet()) {
                Long got = symbols.getOrDefault(type.getKey(), Map.of()).get(e.getKey());
                if (got == null) { missing++; continue; }
                if (!got.equals(e.getValue())) {
                    System.err.println("R." + type.getKey() + "." + e.getKey() + " is " + got + ", R.java says " + e.getValue());
                    System.exit(1);
                }
            }
        if (missing > 0) System.out.println("AarResources: " + missing + " names of R.java have no resource yet");
        writeRClasses(appPkg, libPackages);
        // Robolectric looks up this resource on the test class path to find the manifest, the
        // packaged resources and the package of R; the paths in it are relative to the project
        // root.
        Path cfg = T.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=src/main/AndroidManifest.xml\n"
                + "android_resource_apk=target/resources.ap_\nandroid_custom_package=" + appPkg + "\n");
    }

    /**
     * Runs two dumps of the framework APK. The resource dump yields every android:attr name, and
     * the badging dump yields its sdkVersion, or 29 if it shows none.
     */
    static void readFramework() throws Exception {
        for (String line : run(List.of("aapt", "dump", "resources", frameworkApk)).split("\n")) {
            Matcher m = Pattern.compile("android:attr/(\\w+):").matcher(line);
            if (m.find()) frameworkAttrs.add(m.group(1));
        }
        Matcher m = Pattern.compile("sdkVersion:'(\\d+)'").matcher(run(List.of("aapt", "dump", "badging", frameworkApk)));
        api = m.find() ? Integer.parseInt(m.group(1)) : 29;
    }

    static String run(List<String> cmd) throws Exception {
        // stderr is merged into stdout and read fully before waitFor, so the child cannot stall on
        // a full pipe. A non-zero exit prints the output and throws.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) { System.err.println(out); throw new IllegalStateException("failed: " + cmd.get(0)); }
        return out;
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                // Directory entries are skipped, and so is any entry whose normalized path leaves
                // dir, such as ../x; parents are created for each file.
                if (e.isDirectory() || !out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** classes.jar and libs/*.jar into target/classes, so they are on the compile and test class paths. */
    static void extractClasses(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        Path classes = T.resolve("classes");
        for (Path jar : jars)
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    String n = e.getName();
                    // Only .class and .kotlin_module files are copied, and module-info.class is
                    // skipped. A class present in two jars ends up as the later jar's copy.
                    if (e.isDirectory() || n.endsWith("module-info.class")) continue;
                    if (!n.endsWith(".class") && !n.endsWith(".kotlin_module")) continue;
                    Path out = classes.resolve(n);
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
    }

    /** What aapt v1 (Android 10) can't read in today's AARs. */
    static void rewriteLibraryRes(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
        for (Path d : dirs) {
            // find() takes the first -v<digits> in the name: with api 29, values-v31 is deleted
            // and values-v21 stays.
            Matcher m = Pattern.compile("-v(\\d+)").matcher(d.getFileName().toString());
            if (m.find() && Integer.parseInt(m.group(1)) > api) deleteTree(d);
        }
        // Macros are gathered from every XML file first, so a reference resolves even when its
        // macro is declared in another file.
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String x = Files.readString(f), y = x;
            // Declarations are removed, and each @macro/name in element text or a quoted attribute
            // becomes the macro's trimmed text. References to unknown macros stay as they are.
            y = macro.matcher(y).replaceAll("");
            for (var e : macros.entrySet()) y = y.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // In values files, <id name="x"/> becomes <item type="id" name="x"/>, and a dimen
                // such as 50% becomes a fraction item.
                y = y.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                y = y.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
                // Comments are stripped before styleables are rebuilt, so an <attr> inside a
                // comment is not picked up.
                y = rewriteStyleables(y.replaceAll("(?s)<!--.*?-->", ""));
            } else {
                // Outside values, every id reference becomes @+id/, so aapt creates any id that is
                // declared nowhere else.
                y = y.replace("\"@id/", "\"@+id/");
            }
            // Only files whose text changed are written back.
            if (!y.equals(x)) Files.writeString(f, y);
        }
    }

    /**
     * Rebuilds each declare-styleable body from its attr elements and keeps the opening tag. A
     * repeated name keeps only its first entry, an android: attr unknown to the framework is
     * dropped, and a kept android: attr loses its format. Any other text in the body is discarded.
     */
    static String rewriteStyleables(String x) {
        Matcher m = Pattern.compile("(?s)<declare-styleable\\b[^>]*>(.*?)</declare-styleable>").matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("(?s)<attr\\b[^>]*?\\bname=\"([^\"]+)\"(?:[^>]*/>|[^>]*>.*?</attr>)").matcher(m.group(1));
            StringBuilder body = new StringBuilder();
            while (a.find()) {
                String n = a.group(1), decl = a.group();
                if (!seen.add(n)) continue;
                if (n.startsWith("android:")) {
                    // substring(8) removes the eight characters of android:.
                    if (!frameworkAttrs.contains(n.substring(8))) continue;
                    decl = decl.replaceAll(" format=\"[^\"]*\"", "");
                }
                body.append("\n    ").append(decl);
            }
            String whole = m.group();
            // quoteReplacement makes $ and \ in the XML literal for appendReplacement.
            m.appendReplacement(sb, Matcher.quoteReplacement(whole.substring(0, whole.indexOf('>') + 1) + body + "\n</declare-styleable>"));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** The app's res/ with navigation graphs moved to xml/ (aapt v1 has no navigation type). */
    static void copyAppRes(Path src, Path dst) throws IOException {
        // Starting from an empty target/app-res means files deleted from src/main/res do not
        // linger. Without src/main/res, only values/navigation.xml is written.
        deleteTree(dst);
        Files.createDirectories(dst.resolve("values"));
        StringBuilder nav = new StringBuilder("<resources>\n");
        if (Files.isDirectory(src))
            try (Stream<Path> s = Files.walk(src)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    Path rel = src.relativize(f);
                    // Only the unqualified navigation folder is moved. For example,
                    // navigation/nav_graph.xml becomes xml/nav_graph.xml, plus an item of type
                    // navigation named nav_graph pointing at @xml/nav_graph. Qualified folders
                    // such as navigation-v21 are copied unchanged.
                    if (rel.getName(0).toString().equals("navigation")) {
                        String name = rel.getFileName().toString().replace(".xml", "");
                        rel = Paths.get("xml", rel.getFileName().toString());
                        nav.append("  <item type=\"navigation\" name=\"").append(name).append("\">@xml/").append(name).append("</item>\n");
                    }
                    Files.createDirectories(dst.resolve(rel).getParent());
                    Files.copy(f, dst.resolve(rel), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        Files.writeString(dst.resolve("values/navigation.xml"), nav + "</resources>\n");
    }

    /**
     * A static final class line sets the current type, and each later public static int field with
     * a decimal value is recorded under it. Styleable fields, and lines before the first class,
     * are ignored.
     */
    static Map<String, Map<String, Long>> readRJava(Path r) throws IOException {
        Map<String, Map<String, Long>> out = new TreeMap<>();
        String type = null;
        for (String line : Files.readAllLines(r)) {
            Matcher c = Pattern.compile("static final class (\\w+)").matcher(line);
            if (c.find()) { type = c.group(1); continue; }
            Matcher f = Pattern.compile("public static int\\s+(\\w+)\\s*=\\s*(\\d+);").matcher(line);
            if (type != null && !type.equals("styleable") && f.find())
                out.computeIfAbsent(type, k -> new TreeMap<>()).put(f.group(1), Long.parseLong(f.group(2)));
        }
        return out;
    }

    /**
     * Lines read like int string app_name 0x7f0c0001. Styleables and int[] lines are skipped, and
     * Long.decode reads the hex value.
     */
    static Map<String, Map<String, Long>> readRTxt(Path rtxt) throws IOException {
        Map<String, Map<String, Long>> out = new TreeMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] p = line.split(" ", 4);
            if (p[0].equals("int") && !p[1].equals("styleable"))
                out.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], Long.decode(p[3]));
        }
        return out;
    }

    /**
     * Each pinned id name is declared, so ids used only in code still exist as resources in both
     * passes.
     */
    static void writeIds(Path res, Map<String, Long> ids) throws IOException {
        StringBuilder sb = new StringBuilder("<resources>\n");
        for (String id : ids.keySet()) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(res.resolve("values/ids_pinned.xml"), sb + "</resources>\n");
    }

    /** type -> R field name -> resource name (a style's dots are underscores in R). */
    static Map<String, Map<String, String>> resourceNames() throws Exception {
        Map<String, Map<String, String>> out = new HashMap<>();
        // A dump line such as spec resource 0x7f0c0001 com.example:style/Theme.App: maps the R
        // field Theme_App to Theme.App under style.
        Matcher m = Pattern.compile("spec resource 0x\\w+ [\\w.]+:(\\w+)/([^:]+):").matcher(
                run(List.of("aapt", "dump", "resources", T.resolve("resources.ap_").toString())));
        while (m.find()) out.computeIfAbsent(m.group(1), k -> new HashMap<>()).put(m.group(2).replace('.', '_'), m.group(2));
        return out;
    }

    /**
     * Only pinned names that the first pass found get a public entry, carrying the R.java value as
     * an eight-digit hex id: 2131492865 is written as 0x7f0c0001.
     */
    static void writePublic(Path res, Map<String, Map<String, Long>> pinned, Map<String, Map<String, String>> present) throws IOException {
        StringBuilder sb = new StringBuilder("<resources>\n");
        for (var type : pinned.entrySet())
            for (var e : type.getValue().entrySet()) {
                String name = present.getOrDefault(type.getKey(), Map.of()).get(e.getKey());
                if (name != null)
                    sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type.getKey(), name, e.getValue()));
            }
        Files.writeString(res.resolve("values/public.xml"), sb + "</resources>\n");
    }

    static void aapt(Path appRes, List<Path> libRes) throws Exception {
        Files.createDirectories(T.resolve("aapt"));
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", "src/main/AndroidManifest.xml", "-I", frameworkApk, "-S", appRes.toString()));
        // With several -S directories, aapt takes the first match, so the app's res overrides
        // library res. App assets come before library assets.
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(Paths.get("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
        for (Path a : libAssets) { cmd.add("-A"); cmd.add(a.toString()); }
        cmd.addAll(List.of("-m", "-J", T.resolve("aapt").toString(), "--output-text-symbols", T.resolve("aapt").toString(),
                "-F", T.resolve("resources.ap_").toString()));
        run(cmd);
    }

    /** aapt.R holds every symbol; each library package gets an R whose classes extend it. */
    static void writeRClasses(String appPkg, Map<Path, String> libPackages) throws IOException {
        Map<String, Map<String, String>> fields = new TreeMap<>();   // type -> name -> "int x = v" line
        for (String line : Files.readAllLines(T.resolve("aapt/R.txt"))) {
            String[] p = line.split(" ", 4);
            // Every symbol from aapt's R.txt, int[] styleables included, keeps the value aapt gave
            // it.
            fields.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], p[0].equals("int[]")
                    ? "public static int[] " + p[2] + " = " + p[3] + ";" : "public static int " + p[2] + " = " + p[3] + ";");
        }
        for (Path rtxt : libPackages.keySet())
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                // Short lines are skipped, and a library symbol already known from aapt is left
                // alone.
                if (p.length < 4) continue;
                Map<String, String> t = fields.computeIfAbsent(p[1], k -> new TreeMap<>());
                if (t.containsKey(p[2])) continue;
                // Any other library symbol gets 0, or {} for an array. The exception is a name
                // with _android_, which takes the value of its twin without it: View_android_text
                // takes View_text's value.
                String fallback = "0";
                String twin = t.get(p[2].replace("_android_", "_"));
                // The value is cut from the twin's generated line, so public static int View_text
                // = 5; gives 5.
                if (p[2].contains("_android_") && twin != null) fallback = twin.replaceAll(".* = (.*);", "$1");
                t.put(p[2], p[0].equals("int[]") ? "public static int[] " + p[2] + " = {};" : "public static int " + p[2] + " = " + fallback + ";");
            }
        Path gen = T.resolve("generated-sources/aapt");
        // Clearing the folder keeps R classes for libraries dropped since the last run from being
        // compiled.
        deleteTree(gen);
        StringBuilder sb = new StringBuilder("package aapt;\n\npublic class R {\n");
        for (var t : fields.entrySet()) {
            sb.append("  public static class ").append(t.getKey()).append(" {\n");
            for (String f : t.getValue().values()) sb.append("    ").append(f).append('\n');
            sb.append("  }\n");
        }
        write(gen.resolve("aapt/R.java"), sb + "}\n");
        // The TreeSet drops packages shared by several libraries and sorts them; the app's package
        // is skipped because its R.java is hand-written.
        for (String pkg : new TreeSet<>(libPackages.values())) {
            if (pkg.equals(appPkg)) continue;
            StringBuilder r = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            // Every library R gets every type, and each nested class extends aapt.R's class of the
            // same name, so pkg.R.string.x reads the static field inherited from aapt.R.string.
            for (String t : fields.keySet()) r.append("  public static final class ").append(t).append(" extends aapt.R.").append(t).append(" {}\n");
            write(gen.resolve(pkg.replace('.', '/') + "/R.java"), r + "}\n");
        }
    }

    static void write(Path p, String s) throws IOException { Files.createDirectories(p.getParent()); Files.writeString(p, s); }

    /**
     * A missing path is ignored. Reverse order lists children before their parent, so each
     * directory is already empty when it is deleted.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
    }
}
