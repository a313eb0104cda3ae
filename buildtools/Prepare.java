// Build step run by exec-maven-plugin (generate-sources), a single-file JDK program:
//  1. copies src/main/java and stubs/java, less the files named in excluded-sources.txt, to
//     target/generated-sources/app (the one source root both compilers read);
//  2. unpacks each AAR that Maven resolved (target/aars-main.txt, target/aars-test.txt): classes.jar and
//     libs/*.jar go to target/classes (main) or target/test-classes (test only), res/ is kept for aapt,
//     rewritten where Debian's aapt v10 cannot read what newer AARs write;
//  3. runs aapt: R for the app (and vn.fenmelio.milatro), target/resources.ap_ for Robolectric;
//  4. writes each library's R from its own R.txt with the ids that aapt gave the app.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Prepare {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        // args[0] is the project directory. Every path below is resolved against it, and a missing
        // argument throws ArrayIndexOutOfBoundsException.
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Set<String> excluded = new HashSet<>();
        Path ex = base.resolve("excluded-sources.txt");
        if (Files.exists(ex))
            for (String l : Files.readAllLines(ex)) {
                // Text after # is dropped and blank lines are skipped. An entry is a
                // project-relative path with forward slashes, such as src/main/java/a/B.java.
                String p = l.replaceAll("#.*", "").trim();
                if (!p.isEmpty()) excluded.add(p);
            }
        Path gen = target.resolve("generated-sources/app");
        // The generated root is rebuilt each run, so a deleted or newly excluded source does not
        // linger.
        deleteTree(gen);
        // Both roots merge into one tree by their path below the root. A class present in both
        // stops the build in copySources rather than one copy silently winning.
        int n = copySources(base.resolve("src/main/java"), gen, excluded) + copySources(base.resolve("stubs/java"), gen, excluded);
        System.out.println("[prepare] " + n + " source files, " + excluded.size() + " excluded");

        List<Path> main = readList(target.resolve("aars-main.txt"));
        List<Path> test = readList(target.resolve("aars-test.txt"));
        // An AAR named in both lists is unpacked once, into target/classes only.
        test.removeAll(main);
        // Class folders hold the library classes only until the compilers run: stale app classes
        // would hide a file that is left out.
        deleteTree(target.resolve("classes"));
        deleteTree(target.resolve("test-classes"));
        List<Path> unpacked = new ArrayList<>();
        // Only main AARs are collected, because aapt reads their res folders and their R.txt files
        // get R classes. Test-only AARs contribute classes alone.
        for (Path a : main) unpacked.add(unpack(a, target.resolve("classes")));
        for (Path a : test) unpack(a, target.resolve("test-classes"));

        Path genR = target.resolve("generated-sources/r");
        deleteTree(genR);
        Files.createDirectories(genR);
        Path symbols = target.resolve("r-symbols");
        Files.createDirectories(symbols);
        // -m writes R.java in package folders under -J, and -f overwrites existing output. aapt
        // lets the first -S directory win a name clash, so the app's own res, listed first,
        // overrides a library's resource of the same name. --auto-add-overlay admits resources
        // that only a later directory defines.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--min-sdk-version", "21", "--target-sdk-version", "34",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", base.resolve("src/main/res").toString()));
        // Library directories follow main-list order, which sets their precedence among
        // themselves.
        for (Path u : unpacked)
            if (Files.isDirectory(u.resolve("res"))) { cmd.add("-S"); cmd.add(u.resolve("res").toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        // --output-text-symbols writes the R.txt read below. --extra-packages makes aapt emit the
        // same R under vn.fenmelio.milatro too.
        cmd.addAll(List.of("--extra-packages", "vn.fenmelio.milatro", "-J", genR.toString(),
                "-F", target.resolve("resources.ap_").toString(), "--output-text-symbols", symbols.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before any library R is written from an older R.txt left
        // in r-symbols.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> ids = new HashMap<>();
        // A line reads like "int id title 0x7f0a0001". Limiting the split to four keeps an int[]
        // value with spaces whole in the last field. The key, such as "id title", maps to the
        // whole line.
        for (String l : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = l.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + " " + f[2], l);
        }
        // Packages in this set are never written from a library R.txt. A library naming one of
        // them, or a second library declaring a package already done, is skipped.
        Set<String> done = new HashSet<>(List.of("vn.fenmelio.velsaren.ai", "vn.fenmelio.milatro"));
        for (Path u : unpacked) {
            Path rtxt = u.resolve("R.txt");
            // An AAR with a missing or empty R.txt has no symbols and gets no R class.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            String pkg = manifestPackage(u.resolve("AndroidManifest.xml"));
            if (pkg == null || !done.add(pkg)) continue;
            writeLibraryR(pkg, rtxt, ids, genR);
        }
    }

    /**
     * Returns the number of files copied. A missing root counts zero, so stubs/java may be absent.
     */
    static int copySources(Path from, Path to, Set<String> excluded) throws IOException {
        if (!Files.isDirectory(from)) return 0;
        List<Path> files;
        // The walk is collected and closed before anything is copied.
        try (Stream<Path> s = Files.walk(from)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        int n = 0;
        for (Path f : files) {
            // The exclusion key is relative to the project directory, not to the root, with / as
            // the separator on every platform. Only .java and .kt files are copied.
            String rel = base.relativize(f).toString().replace('\\', '/');
            if (excluded.contains(rel) || !(rel.endsWith(".java") || rel.endsWith(".kt"))) continue;
            // The root prefix is dropped, so src/main/java/a/B.java and stubs/java/a/B.java both
            // map to a/B.java.
            Path d = to.resolve(from.relativize(f).toString());
            Files.createDirectories(d.getParent());
            // The second of two such files fails instead of overwriting, and the message names the
            // clashing path.
            if (Files.exists(d)) throw new IllegalStateException("two sources for " + d + ": " + rel);
            Files.copy(f, d);
            n++;
        }
        return n;
    }

    static List<Path> readList(Path f) throws IOException {
        List<Path> r = new ArrayList<>();
        if (!Files.exists(f)) return r;
        // Entries are split on the platform path separator, ':' on Unix. A missing file means no
        // AARs, and blank pieces are dropped.
        for (String s : Files.readString(f).trim().split(File.pathSeparator))
            if (!s.isBlank()) r.add(Paths.get(s.trim()));
        return r;
    }

    /** Unpacks one AAR once (a stamp marks it) and expands its jars into classesDir. */
    static Path unpack(Path aar, Path classesDir) throws IOException {
        // The unpack folder is keyed by the AAR file name without .aar.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aars").resolve(name);
        Path stamp = dir.resolve(".done");
        // The stamp is created only after unzipping and the resource rewrites finish, so an
        // interrupted run starts over from a cleared folder. Once stamped, the folder and its
        // rewrites are reused.
        if (!Files.exists(stamp)) {
            deleteTree(dir);
            unzip(aar, dir, null);
            if (Files.isDirectory(dir.resolve("res"))) fixResources(dir.resolve("res"));
            Files.createFile(stamp);
        }
        // Jars are expanded on every run, because main has just deleted the class folders.
        Files.createDirectories(classesDir);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(x -> x.toString().endsWith(".jar")).forEach(jars::add); }
        // META-INF entries are dropped except service registrations and .kotlin_module files. A
        // later jar overwrites an earlier one's entry of the same name.
        for (Path j : jars) unzip(j, classesDir, e -> !e.startsWith("META-INF/") || e.startsWith("META-INF/services/") || e.endsWith(".kotlin_module"));
        return dir;
    }

    /**
     * A null keep accepts every entry. Directory entries are skipped because each file creates its
     * own parents.
     */
    static void unzip(Path zip, Path to, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || (keep != null && !keep.test(e.getName()))) continue;
                Path d = to.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves to, such as ../x, is skipped rather than
                // written.
                if (!d.startsWith(to)) continue;
                Files.createDirectories(d.getParent());
                // The stream sits at the current entry, so the copy reads only that entry's bytes.
                Files.copy(in, d, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The three rewrites that aapt v10 needs; meaning is kept. */
    static void fixResources(Path res) throws IOException {
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList()); }
        // This matches an attr in the android: namespace with a format attribute before or after
        // the name, and the replacement keeps only the name. For example, <attr
        // name="android:textColor" format="color"/> becomes <attr name="android:textColor"/>.
        Pattern attrFormat = Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+)?(name=\"android:[^\"]*\")(?:\\s+format=\"[^\"]*\")?");
        for (Path x : xmls) {
            String t = Files.readString(x, StandardCharsets.UTF_8), o = t;
            // Folders such as values or values-v21 hold value definitions. XML in any other
            // folder, layouts for example, gets the id-reference rewrite instead.
            if (x.getParent().getFileName().toString().startsWith("values")) {
                // Only a self-closing <id> with a name and nothing else matches, and it becomes
                // <item type="id" name="x"/>.
                t = t.replaceAll("<id name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                t = attrFormat.matcher(t).replaceAll("<attr $1");
            } else {
                // A "@+id/ reference declares the id when nothing else does.
                t = t.replace("\"@id/", "\"@+id/");
            }
            // A file is written only when its text changed.
            if (!t.equals(o)) Files.writeString(x, t, StandardCharsets.UTF_8);
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // The first package="..." in the text wins. A missing manifest or no match gives null, and
        // the caller then skips that AAR.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void writeLibraryR(String pkg, Path rtxt, Map<String, String> ids, Path genR) throws IOException {
        // TreeMap orders the nested classes by resource type, so the output is the same from run
        // to run.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String l : Files.readAllLines(rtxt)) {
            String[] f = l.split(" ", 4);
            if (f.length < 4) continue;
            String app = ids.get(f[1] + " " + f[2]);
            // A symbol the library lists but the app's R.txt lacks is left out.
            if (app == null) continue;
            String[] a = app.split(" ", 4);
            // The kind and value come from the app's line. An int[] keeps its items with its
            // braces rebuilt, so "{0x1,0x2 }" becomes "{ 0x1,0x2 }".
            String value = a[0].equals("int[]") ? "{ " + a[3].replaceAll("[{}]", "").trim() + " }" : a[3];
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                 .append("    public static final ").append(a[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        sb.append("}\n");
        // The file lands in package folders under generated-sources/r, beside the R that aapt
        // wrote there.
        Path out = genR.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each child before its parent, so every directory is empty when it
            // is deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
