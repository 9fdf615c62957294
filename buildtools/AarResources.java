/*
 * Unpacks each scope's Android library archives into the class output folders, merging their
 * service registrations, and for the main scope pulls out resources and package names for the
 * resource compiler. main handles the main scope before the test scope and leaves an empty marker
 * per archive under aar-done, so later runs skip extraction. extract sends jars through unjar and
 * resource XML through fix. aapt then inlines macro values in place, runs the tool, moves the
 * app's R source to its own folder and writes the config file naming the apk. MACROS is shared
 * state, filled by the first pass of macros and read by its second.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by exec-maven-plugin in generate-sources): puts the classes of the AARs that
 * maven-dependency-plugin copied to target/aar/{main,test} on the class path (target/classes,
 * target/test-classes), then runs Debian's aapt over the app's res and the libraries' res to make
 * every R class and the resources apk that Robolectric reads.
 * Usage: java AarResources.java <project dir> <build dir>
 */
public class AarResources {
    /**
     * Given to aapt with -I, so references to android: resources resolve against it.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path project = Paths.get(args[0]);
        Path target = Paths.get(args[1]);
        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // Set once any archive is extracted and never reset between scopes; merged service files
        // are copied only when it is set.
        boolean changed = false;
        for (String scope : new String[] {"main", "test"}) {
            Path dir = target.resolve("aar").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            Path out = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            Path services = target.resolve("services-" + scope);
            List<Path> aars;
            try (Stream<Path> s = Files.list(dir)) {
                // Sorted for a stable order: later archives overwrite same-named class files of
                // earlier ones.
                aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
            }
            for (Path aar : aars) {
                // For example foo.aar gives foo, which names both the marker and the resource
                // folder.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path marker = target.resolve("aar-done").resolve(scope + "-" + name);
                Path resOut = target.resolve("aar-res").resolve(name);
                // A deleted class folder forces every archive of the scope to be extracted again.
                boolean done = Files.exists(marker) && Files.exists(out);
                if (!done) {
                    changed = true;
                    extract(aar, out, services, resOut, scope.equals("main"));
                    Files.createDirectories(marker.getParent());
                    Files.write(marker, new byte[0]);
                }
                // Also runs for skipped archives, so resources extracted in earlier runs still
                // reach aapt.
                if (scope.equals("main") && Files.isDirectory(resOut.resolve("res"))) {
                    resDirs.add(resOut.resolve("res"));
                    String pkg = new String(Files.readAllBytes(resOut.resolve("package")), StandardCharsets.UTF_8).trim();
                    // An empty package or a repeated one is dropped, since the list becomes the
                    // --extra-packages argument.
                    if (!pkg.isEmpty() && !packages.contains(pkg)) packages.add(pkg);
                }
            }
            if (changed && Files.isDirectory(services)) {
                try (Stream<Path> s = Files.walk(services)) {
                    for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                        Path dest = out.resolve("META-INF/services").resolve(p.getFileName().toString());
                        Files.createDirectories(dest.getParent());
                        Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        // Always called; aapt itself skips the tool when its output is newer than every input.
        aapt(project, target, resDirs, packages);
    }

    /**
     * Jars are unpacked for both scopes; resources and the manifest are taken only when main is
     * true.
     */
    static void extract(Path aar, Path out, Path services, Path resOut, boolean main) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) {
                        unjar(in, out, services);
                    }
                } else if (main && n.startsWith("res/") && !e.isDirectory()) {
                    String[] parts = n.split("/");
                    // The API qualifier is found among other qualifiers too, e.g.
                    // drawable-night-v31.
                    Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(parts[1]);
                    // Folders for API levels above 29 are dropped: values-v29 stays, values-v30 is
                    // skipped because 30 > 29.
                    if (m.find() && Integer.parseInt(m.group(1)) > 29) continue;
                    Path dest = resOut.resolve(n);
                    Files.createDirectories(dest.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        byte[] data = in.readAllBytes();
                        // Only XML goes through fix; images and other files are copied byte for
                        // byte.
                        if (n.endsWith(".xml")) data = fix(parts[1], new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        Files.write(dest, data);
                    }
                } else if (main && n.equals("AndroidManifest.xml")) {
                    String text = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(text);
                    Files.createDirectories(resOut);
                    // Without a package attribute an empty file is written, which main then
                    // ignores.
                    Files.write(resOut.resolve("package"), (m.find() ? m.group(1) : "").getBytes(StandardCharsets.UTF_8));
                }
            }
        }
    }

    /**
     * zin is not closed here; the caller's try block closes the underlying entry stream.
     */
    static void unjar(InputStream jar, Path out, Path services) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory()) continue;
            Path dest;
            // Service files from all jars are appended into one file per service name,
            // newline-separated, so providers from several jars are all kept.
            if (n.startsWith("META-INF/services/")) {
                dest = services.resolve(n.substring("META-INF/services/".length()));
                Files.createDirectories(dest.getParent());
                String existing = Files.exists(dest) ? new String(Files.readAllBytes(dest), StandardCharsets.UTF_8) : "";
                Files.write(dest, (existing + "\n" + new String(zin.readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
                continue;
            }
            // Other META-INF files such as manifests and signatures are skipped; Kotlin module
            // files are kept on the class path.
            if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")) continue;
            dest = out.resolve(n);
            Files.createDirectories(dest.getParent());
            // Copies only the bytes of the current entry.
            Files.copy(zin, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Rewrites what aapt2 accepts and aapt v1 does not. */
    static String fix(String folder, String x) {
        // Self-closing id declarations and, below, ones with an empty body both become generic id
        // items.
        x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        x = x.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // A redeclared android: attribute loses its format and stays a plain reference.
        x = x.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
        // Percent dimens become generic items, e.g. <dimen name="a">50%</dimen> gives <item
        // type="dimen" name="a">50%</item>.
        x = x.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
        // The android:lStar attribute is removed where it is set or used as a style item, and its
        // declaration becomes a local float attribute named android_lStar.
        x = x.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
        x = x.replaceAll("<item name=\"android:lStar\">[^<]*</item>", "");
        x = x.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
        // Outside values folders, @id/ references become @+id/, so the id is created where it is
        // first used.
        if (!folder.startsWith("values")) x = x.replace("\"@id/", "\"@+id/");
        return x;
    }

    /**
     * Macro name to value; static, so it keeps every definition found during the run.
     */
    static final Map<String, String> MACROS = new HashMap<>();

    static void aapt(Path project, Path target, List<Path> libRes, List<String> packages) throws Exception {
        Path manifest = project.resolve("src/main/AndroidManifest.xml");
        Path appRes = project.resolve("src/main/res");
        Path assets = project.resolve("src/main/assets");
        Path apk = target.resolve("resources.ap_");
        Path gen = target.resolve("generated-sources/r");
        Path genApp = target.resolve("generated-sources/r-app");
        // Newest modification time of any file under res, manifest and assets; a missing path
        // counts as 0.
        long newest = Math.max(newest(appRes), Math.max(newest(manifest), newest(assets)));
        // New archive markers make the aar-done tree newer, which forces a rerun.
        newest = Math.max(newest, newest(target.resolve("aar-done")));
        // Skipped only when the apk is newer than every input and the moved app R folder exists.
        if (Files.exists(apk) && Files.getLastModifiedTime(apk).toMillis() > newest && Files.isDirectory(genApp)) return;
        // Rewrites library XML in place, so it has to finish before the tool reads those folders.
        macros(libRes);
        // Old R sources are removed so classes of dropped packages do not remain.
        deleteTree(gen);
        deleteTree(genApp);
        Files.createDirectories(gen);
        // -f overwrites the apk, -m writes R sources into package directories under -J, and
        // --auto-add-overlay lets later -S folders add new resources.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(), "-F", apk.toString()));
        // Each extra package gets its own R class; for example packages a.b and c.d are joined as
        // a.b:c.d.
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // inheritIO sends the tool's output to the build log; a nonzero exit stops the build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path appR = gen.resolve("com/fast/all/video/downloader/app/R.java");
        Files.createDirectories(genApp.resolve("com/fast/all/video/downloader/app"));
        // The app's R moves out of gen into genApp, whose presence the skip check above requires;
        // the move throws if aapt wrote no R at that path.
        Files.move(appR, genApp.resolve("com/fast/all/video/downloader/app/R.java"), StandardCopyOption.REPLACE_EXISTING);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The absolute path keeps the apk findable whatever the working directory of the test run.
        Files.write(config, ("android_resource_apk=" + apk.toAbsolutePath() + "\n").getBytes(StandardCharsets.UTF_8));
    }

    /** Material's res uses @macro/x; aapt v1 knows no macros: put each value in place. */
    static void macros(List<Path> libRes) throws IOException {
        // For example <macro name="m">@dimen/x</macro> maps m to @dimen/x.
        Pattern def = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path r : libRes) {
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String x = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
                    if (!x.contains("<macro")) continue;
                    Matcher m = def.matcher(x);
                    while (m.find()) MACROS.put(m.group(1), m.group(2).trim());
                    // Definitions are removed from the file once their values are recorded.
                    Files.write(f, def.matcher(x).replaceAll("").getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        // Without any definitions the second pass is skipped.
        if (MACROS.isEmpty()) return;
        for (Path r : libRes) {
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String x = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
                    if (!x.contains("@macro/")) continue;
                    // Up to five rounds, so a macro whose value names another macro is resolved
                    // through up to five levels; a reference is replaced only before < or a quote,
                    // as element text or an attribute value.
                    for (int i = 0; i < 5 && x.contains("@macro/"); i++)
                        for (Map.Entry<String, String> e : MACROS.entrySet()) x = x.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
                    // Written back even when no known macro matched.
                    Files.write(f, x.getBytes(StandardCharsets.UTF_8));
                }
            }
        }
    }

    static long newest(Path p) throws IOException {
        if (!Files.exists(p)) return 0;
        try (Stream<Path> s = Files.walk(p)) {
            // The walk includes the root itself, so a plain file yields its own time.
            return s.mapToLong(f -> f.toFile().lastModified()).max().orElse(0);
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parents, so each folder is empty when it is
            // deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
