/*
 * Gives a plain Maven build Android resources and R classes. main collects the AARs of both
 * scopes, unpacks each through unpack, and runs one aapt over the app's and every library's res.
 * It then post-processes what aapt wrote. main sets the static fields target and repo first;
 * unpack, Swap and writeLibraryRs read them. known fills frameworkAttrs once, on first use. Order
 * matters: Swap.prepare must stage the res before aapt runs, and Swap.apply must restore the type
 * ids in R.txt before writeLibraryRs copies values from it.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper, run by exec-maven-plugin in generate-sources as {@code java tools/AndroidPrep.java <target> <local repo>}.
 * <ol>
 * <li>Unpacks every AAR listed in target/aars/{main,test}.txt (written by dependency:build-classpath) once into
 *     target/aars/{main,test}/group_artifact-version/; its classes.jar and libs/*.jar go into target/classes
 *     (test AARs: target/test-classes), which kotlinc, javac and surefire already have on their class paths.
 *     The res are rewritten on the way for aapt v1 (see {@link #forAaptV1}).</li>
 * <li>Runs aapt on src/main/res + every AAR's res: target/app.ap_ (read by Robolectric), R.txt and the app R.java.</li>
 * <li>Writes one R.java per library package (its own R.txt symbols, values of the app, non-final fields).</li>
 * </ol>
 * Type id 0x01: aapt v1 insists that attr is type 0x01. If res/values/public.xml pins another type there (aapt2 puts
 * anim at 0x01), aapt runs on a staged copy with the two type ids exchanged and they are exchanged back in the
 * outputs ({@link Swap}).
 */
public class AndroidPrep {
    /**
     * Given to aapt with -I so that android: references resolve, and dumped by known to list the
     * framework attributes this aapt accepts.
     */
    static final Path FRAMEWORK = Paths.get("/usr/share/android-framework-res/framework-res.apk");
    /**
     * Finds the platform qualifier of a res directory name: "values-v31" gives 31,
     * "drawable-v21-land" gives 21, and "values" gives no match.
     */
    static final Pattern VERSION_DIR = Pattern.compile("-v(\\d+)(-|$)");
    static Path target, repo;
    static Set<String> frameworkAttrs;

    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]).toAbsolutePath();
        repo = Paths.get(args[1]).toAbsolutePath();
        long t0 = System.currentTimeMillis();
        List<Path> resDirs = new ArrayList<>();
        Map<String, Set<String>> libSymbols = new TreeMap<>(); // library package -> lines of its R.txt
        // Test-scope AARs get their own class directory, but their res still join the single aapt
        // run below.
        for (String scope : List.of("main", "test")) {
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            Path list = target.resolve("aars/" + scope + ".txt");
            for (String aar : Files.exists(list) ? read(list).trim().split(File.pathSeparator) : new String[0]) {
                // An empty list file trims to "", and splitting that yields one empty string,
                // which is skipped here.
                if (aar.isEmpty()) continue;
                Path dir = unpack(Paths.get(aar), target.resolve("aars/" + scope), classes);
                if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
                Path rTxt = dir.resolve("R.txt"), manifest = dir.resolve("AndroidManifest.xml");
                if (Files.exists(rTxt) && Files.exists(manifest)) {
                    // Libraries are keyed by the package in their manifest. Two AARs that declare
                    // the same package merge their R.txt lines, and the set drops lines that
                    // repeat.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
                    if (m.find()) libSymbols.computeIfAbsent(m.group(1), k -> new LinkedHashSet<>()).addAll(Files.readAllLines(rTxt));
                }
            }
        }
        Path gen = target.resolve("generated-sources/r");
        // The tree is cleared so that R.java files of libraries no longer on the class path do not
        // survive. This also means the exists check in writeLibraryRs only sees what this aapt run
        // wrote.
        deleteTree(gen);
        Files.createDirectories(gen);
        int swap = Swap.prepare(); // 0, or the type id that attr gets while a pinned non-attr type takes 0x01
        // -m makes aapt write R.java under its package directories in -J. writeLibraryRs relies on
        // that layout to recognise the app's own R.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", "src/main/AndroidManifest.xml"));
        // When ids are exchanged, aapt reads the staged copy, whose public.xml is rewritten and
        // whose other files are links to src/main/res.
        Path appRes = swap != 0 ? target.resolve("app-res") : Paths.get("src/main/res");
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        // The app's res come first; aapt gives the first matching -S directory precedence, so app
        // resources override those of libraries.
        for (Path res : resDirs) cmd.addAll(List.of("-S", res.toString()));
        if (Files.isDirectory(Paths.get("src/main/assets"))) cmd.addAll(List.of("-A", "src/main/assets"));
        cmd.addAll(List.of("-I", FRAMEWORK.toString(), "-F", target.resolve("app.ap_").toString(),
                "-J", gen.toString(), "--output-text-symbols", target.toString()));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's diagnostics to the build log, and a nonzero exit stops the build
        // with the full command line.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        // This must run before writeLibraryRs, which copies values from R.txt and therefore needs
        // the restored ids.
        if (swap != 0) Swap.apply(swap, gen);
        writeLibraryRs(libSymbols, gen);
        System.out.printf("AndroidPrep: %d AAR res dirs, %d library R classes, %d ms%n",
                resDirs.size(), libSymbols.size(), System.currentTimeMillis() - t0);
    }

    // ---------------------------------------------------------------- AARs

    /** Unpacks once (stamp file): classes into {@code classes}, res (rewritten), R.txt and manifest into the dir. */
    static Path unpack(Path aar, Path into, Path classes) throws IOException {
        // The repository layout is group path/artifact/version/file.aar. For example,
        // .../com/google/android/material/material/1.9.0/material-1.9.0.aar gives the directory
        // name com.google.android.material_material-1.9.0.
        Path versionDir = aar.getParent(), group = repo.relativize(versionDir.getParent().getParent());
        String name = group.toString().replace(File.separatorChar, '.') + "_" + aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dir = into.resolve(name), stamp = dir.resolve(".stamp");
        // The stamp is written only after everything is extracted. An interrupted unpack therefore
        // has no stamp, and the next run deletes the partial directory and starts again.
        if (Files.exists(stamp)) return dir;
        deleteTree(dir);
        // All res entries are kept in memory first, because every macro definition in values files
        // has to be known before any file is rewritten.
        Map<String, byte[]> res = new TreeMap<>();
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                try (InputStream in = zip.getInputStream(e)) {
                    // && binds tighter than ||: classes.jar, or any .jar under libs/. Their
                    // classes go straight into the shared class directory.
                    if (n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar")) extractJar(in, classes);
                    else if (n.startsWith("res/")) res.put(n, in.readAllBytes());
                    else if (n.equals("R.txt") || n.equals("AndroidManifest.xml")) write(dir.resolve(n), in.readAllBytes());
                }
            }
        }
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
        // Macros from every values directory go into one map. If a name is defined twice, the
        // definition in the later file by name order wins.
        res.forEach((n, b) -> {
            if (n.startsWith("res/values")) macro.matcher(new String(b, StandardCharsets.UTF_8)).results()
                    .forEach(m -> macros.put(m.group(1), m.group(2).trim()));
        });
        for (Map.Entry<String, byte[]> e : res.entrySet()) {
            // For "res/values-v21/values-v21.xml", resDir is "values-v21".
            String n = e.getKey(), resDir = n.split("/")[1];
            Matcher v = VERSION_DIR.matcher(resDir);
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue; // API 30+ only: unknown to aapt's API 29
            byte[] b = e.getValue();
            // Only XML is rewritten. Images and other binary files are copied byte for byte.
            if (n.endsWith(".xml")) b = forAaptV1(resDir, new String(b, StandardCharsets.UTF_8), macros).getBytes(StandardCharsets.UTF_8);
            write(dir.resolve(n), b);
        }
        write(stamp, new byte[0]);
        return dir;
    }

    static void extractJar(InputStream in, Path classes) throws IOException {
        try (ZipInputStream jar = new ZipInputStream(in)) {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Entries that describe the jar itself are skipped: its manifest, signature files,
            // module descriptor and multi-release copies. Everything else lands loose in one
            // directory shared by all jars, where a later jar overwrites a class of the same name.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                    || n.startsWith("META-INF/versions/") || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA)")) continue;
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            // The copy reads the current entry only, up to its end.
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
        }
    }

    /** The rewrites that let aapt v1 (API 29 framework) take res written for aapt2. */
    static String forAaptV1(String resDir, String s, Map<String, String> macros) {
        // <macro> (material 1.9): drop the definitions, expand the uses
        s = s.replaceAll("(?s)<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>", "");
        // Up to five rounds let macros that use other macros expand. An undefined macro is put
        // back unchanged, so the loop ends after at most five rounds.
        for (int i = 0; i < 5 && s.contains("@macro/"); i++)
            s = replace(s, "@macro/([\\w.]+)", m -> macros.getOrDefault(m.group(1), m.group()));
        // <id name="x"/> -> <item type="id" name="x"/>
        s = s.replaceAll("<id(\\s[^>]*?)\\s*/>", "<item type=\"id\"$1/>").replaceAll("<id(\\s[^>]*)>\\s*</id>", "<item type=\"id\"$1/>");
        // <dimen name="x">30%</dimen>: fractions must be typed
        s = s.replaceAll("<dimen(\\s[^>]*)>([^<]*%p?\\s*)</dimen>", "<item type=\"dimen\" format=\"fraction\"$1>$2</item>");
        // forward @id/x in layouts
        if (resDir.startsWith("layout")) s = s.replace("=\"@id/", "=\"@+id/");
        // framework attributes: no format on android:X in styleables; those unknown to API 29 dropped or renamed
        s = replace(s, "<attr\\s[^>]*name=\"android:(\\w+)\"[^>]*>", m -> known(m.group(1))
                ? m.group().replaceAll("\\s+format=\"[^\"]*\"", "")
                : "<attr name=\"androidCompat_" + m.group(1) + "\" format=\"float\"" + (m.group().endsWith("/>") ? "/>" : ">"));
        // Style items that set a framework attribute this aapt does not know are removed together
        // with their value.
        s = replace(s, "(?s)<item\\s+name=\"android:(\\w+)\"\\s*(/>|>.*?</item>)", m -> known(m.group(1)) ? m.group() : "");
        // Drops android:X="..." attributes on any element when X is unknown. xmlns:android is not
        // matched, because "xmlns:" comes before it.
        s = replace(s, "\\s+android:(\\w+)\\s*=\\s*\"[^\"]*\"", m -> known(m.group(1)) ? m.group() : "");
        return s;
    }

    static boolean known(String frameworkAttr) {
        // The dump is taken once and cached for every later file. It keeps only entries of the
        // form 0x0101xxxx, meaning package 0x01 and type 0x01 (attr).
        if (frameworkAttrs == null) {
            try {
                Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK.toString()).start();
                String dump = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                frameworkAttrs = Pattern.compile("spec resource 0x0101\\p{XDigit}{4} android:attr/(\\w+)").matcher(dump)
                        .results().map(m -> m.group(1)).collect(Collectors.toSet());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return frameworkAttrs.contains(frameworkAttr);
    }

    // ---------------------------------------------------------------- library R classes

    /** R.java per library package: only that library's symbols, values from the app's R.txt, 0 if absent. */
    static void writeLibraryRs(Map<String, Set<String>> libSymbols, Path gen) throws IOException {
        Map<String, String> values = new HashMap<>(); // "type name" -> value
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            // A limit of 4 keeps the value of "int[] styleable Foo { 0x7f010000, 0x7f010001 }"
            // whole, braces included, as f[3].
            String[] f = line.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], f[3]);
        }
        for (Map.Entry<String, Set<String>> lib : libSymbols.entrySet()) {
            String pkg = lib.getKey();
            Path out = gen.resolve(pkg.replace('.', '/') + "/R.java");
            if (Files.exists(out)) continue; // the app's own R, written by aapt
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : lib.getValue()) {
                String[] f = line.split(" ", 4);
                // Lines with fewer than three fields carry no symbol.
                if (f.length < 3) continue;
                String key = f[1] + " " + f[2], value = values.get(key);
                if (value == null) // styleable index of a framework attr unknown to API 29: see forAaptV1
                    value = values.get(key.replaceFirst("_android_(\\w+)$", "_androidCompat_$1"));
                // A symbol the app's R.txt does not have gets 0, or an empty array for int[].
                if (value == null) value = f[0].equals("int[]") ? "{ }" : "0";
                // Fields are grouped into one nested class per resource type, in type-name order,
                // and keep the order of the library's R.txt.
                types.computeIfAbsent(f[1], t -> new StringBuilder())
                        .append("    public static ").append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            types.forEach((type, fields) -> java.append("  public static final class ").append(type).append(" {\n")
                    .append(fields).append("  }\n"));
            write(out, java.append("}\n").toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- the type 0x01 exchange

    static class Swap {
        static final Path PUBLIC = Paths.get("src/main/res/values/public.xml");
        /**
         * Matches only when type= comes before id= within the tag. For <public type="anim"
         * name="x" id="0x7f010000"/>, group 1 is anim and group 2 is 01.
         */
        static final Pattern PIN = Pattern.compile("<public\\s[^>]*?type=\"(\\w+)\"[^>]*?id=\"0x7f(\\p{XDigit}{2})\\p{XDigit}{4}\"");

        /** Stages target/app-res with type 0x01 and attr's type exchanged if public.xml pins a non-attr type at 0x01. */
        static int prepare() throws IOException {
            Path staged = target.resolve("app-res");
            // The stage is always removed first. createSymbolicLink fails on an existing link, and
            // with no swap, main reads src/main/res directly.
            deleteTree(staged);
            if (!Files.exists(PUBLIC)) return 0;
            String xml = read(PUBLIC);
            Map<String, Integer> pins = new HashMap<>();
            // A type pinned more than once keeps the type byte of its last pin.
            PIN.matcher(xml).results().forEach(m -> pins.put(m.group(1), Integer.parseInt(m.group(2), 16)));
            // Nothing is exchanged if no type is pinned at 0x01, or if attr itself is pinned
            // there.
            if (!pins.containsValue(1) || Integer.valueOf(1).equals(pins.get("attr"))) return 0;
            // attr takes its own pinned id if it has one. Otherwise it takes the lowest id from 2
            // that no type pins: with anim at 1 and layout at 2, attr gets 3.
            int attr = pins.containsKey("attr") ? pins.get("attr")
                    : IntStream.range(2, 256).filter(t -> !pins.containsValue(t)).findFirst().getAsInt();
            Path src = Paths.get("src/main/res").toAbsolutePath();
            try (Stream<Path> dirs = Files.list(src)) {
                // Every res directory except values, and every values file except public.xml, is
                // linked rather than copied. Only public.xml differs from the sources.
                for (Path d : (Iterable<Path>) dirs::iterator)
                    if (!d.getFileName().toString().equals("values")) symlink(staged.resolve(d.getFileName()), d);
            }
            try (Stream<Path> files = Files.list(src.resolve("values"))) {
                for (Path f : (Iterable<Path>) files::iterator)
                    if (!f.getFileName().toString().equals("public.xml")) symlink(staged.resolve("values").resolve(f.getFileName()), f);
            }
            write(staged.resolve("values/public.xml"), swapText(xml, attr).getBytes(StandardCharsets.UTF_8));
            return attr;
        }

        /** Exchanges the type ids back in app.ap_ (resources.arsc and every binary XML), R.java and R.txt. */
        static void apply(int attr, Path gen) throws IOException {
            Path ap = target.resolve("app.ap_"), tmp = target.resolve("app.ap_.tmp");
            try (ZipFile in = new ZipFile(ap.toFile());
                 ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
                for (ZipEntry e : Collections.list(in.entries())) {
                    // wrap shares the array, so arsc and binaryXml patch b in place, and b is then
                    // written unchanged in length.
                    byte[] b = in.getInputStream(e).readAllBytes();
                    ByteBuffer buf = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
                    if (e.getName().equals("resources.arsc")) arsc(buf, attr);
                    else if (b.length > 8 && buf.getShort(0) == 0x0003) binaryXml(buf, attr);
                    ZipEntry n = new ZipEntry(e.getName());
                    n.setMethod(e.getMethod());
                    // ZipOutputStream needs the size and CRC of a STORED entry before it is
                    // written. For deflated entries, the stream works them out itself.
                    if (e.getMethod() == ZipEntry.STORED) {
                        CRC32 crc = new CRC32();
                        crc.update(b);
                        n.setSize(b.length);
                        n.setCompressedSize(b.length);
                        n.setCrc(crc.getValue());
                    }
                    out.putNextEntry(n);
                    out.write(b);
                }
            }
            Files.move(tmp, ap, StandardCopyOption.REPLACE_EXISTING);
            List<Path> texts;
            // At this point gen holds only aapt's R.java, since the library R classes are written
            // afterwards.
            try (Stream<Path> s = Files.walk(gen)) {
                texts = s.filter(p -> p.toString().endsWith("R.java")).collect(Collectors.toList());
            }
            texts.add(target.resolve("R.txt"));
            for (Path p : texts) write(p, swapText(read(p), attr).getBytes(StandardCharsets.UTF_8));
        }

        static String swapText(String s, int attr) {
            // Rewrites every 0x7fTTxxxx literal, printing in lower case. With attr 3, 0x7f010005
            // becomes 0x7f030005.
            return replace(s, "0x7f(\\p{XDigit}{2})(\\p{XDigit}{4})", m -> String.format("0x%08x", swap(Integer.parseUnsignedInt(m.group().substring(2), 16), attr)));
        }

        static int swap(int id, int attr) {
            // Only app ids (package 0x7f) change. Types 1 and attr trade places: with attr 3,
            // 0x7f030002 becomes 0x7f010002, while a framework id 0x01010000 is left as it is.
            if (id >>> 24 != 0x7f) return id;
            int type = id >>> 16 & 0xff;
            return type == 1 ? id & 0xff00ffff | attr << 16 : type == attr ? id & 0xff00ffff | 1 << 16 : id;
        }

        /** Res_value at {@code at}: swaps the data of references and attribute references. */
        static void value(ByteBuffer b, int at, int attr) {
            // Byte 3 of a Res_value is its data type. References (0x01), attribute references
            // (0x02) and their dynamic forms (0x07, 0x08) hold ids in the data word at offset 4.
            int type = b.get(at + 3) & 0xff;
            if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(at + 4, swap(b.getInt(at + 4), attr));
        }

        static void arsc(ByteBuffer b, int attr) {
            // The walk starts after the table header, whose size is at offset 2, and steps from
            // chunk to chunk by the size at offset 4.
            for (int pkg = b.getShort(2); pkg < b.limit(); pkg += b.getInt(pkg + 4)) {
                if (b.getShort(pkg) != 0x0200) continue; // ResTable_package
                // The package header holds its id (4 bytes) and a 256-byte name; the offset of the
                // type string pool follows them.
                int typeStrings = pkg + b.getInt(pkg + 8 + 4 + 256);
                // The pool's offset array starts right after its header. Type n is named by string
                // n-1, so entries 0 and attr-1 trade places.
                int offsets = typeStrings + b.getShort(typeStrings + 2); // exchange the names of types 1 and attr
                int first = b.getInt(offsets);
                b.putInt(offsets, b.getInt(offsets + 4 * (attr - 1)));
                b.putInt(offsets + 4 * (attr - 1), first);
                // The package's child chunks run from the end of its header to the end of the
                // package.
                for (int c = pkg + b.getShort(pkg + 2); c < pkg + b.getInt(pkg + 4); c += b.getInt(c + 4)) {
                    int chunk = b.getShort(c);
                    if (chunk != 0x0201 && chunk != 0x0202) continue; // type / typeSpec
                    // Both typeSpec and type chunks hold the type id in the byte at offset 8.
                    int id = b.get(c + 8) & 0xff;
                    b.put(c + 8, (byte) (id == 1 ? attr : id == attr ? 1 : id));
                    // A typeSpec holds only configuration flags, with no values to patch.
                    if (chunk == 0x0202) continue;
                    int count = b.getInt(c + 12), entries = c + b.getInt(c + 16), index = c + b.getShort(c + 2);
                    for (int i = 0; i < count; i++) {
                        int off = b.getInt(index + 4 * i);
                        // -1 marks an entry with no value in this configuration.
                        if (off == -1) continue;
                        int e = entries + off, size = b.getShort(e) & 0xffff;
                        // Flag bit 1 marks a bag (map entry). Otherwise one Res_value follows the
                        // entry's header.
                        if ((b.getShort(e + 2) & 1) == 0) { value(b, e + size, attr); continue; } // simple entry
                        b.putInt(e + 8, swap(b.getInt(e + 8), attr)); // bag parent
                        // A bag holds a parent at +8 and a count at +12. It is followed by count
                        // maps of 12 bytes each: a key id, then a Res_value.
                        for (int m = 0, map = e + size; m < b.getInt(e + 12); m++, map += 12) {
                            b.putInt(map, swap(b.getInt(map), attr)); // bag key
                            value(b, map + 4, attr);
                        }
                    }
                }
            }
        }

        static void binaryXml(ByteBuffer b, int attr) {
            for (int c = b.getShort(2); c < b.limit(); c += b.getInt(c + 4)) {
                int chunk = b.getShort(c), header = b.getShort(c + 2);
                // The resource map follows its header as an array of 4-byte attribute ids.
                if (chunk == 0x0180) // resource map: attribute ids of the string pool's first names
                    for (int i = c + header; i < c + b.getInt(c + 4); i += 4) b.putInt(i, swap(b.getInt(i), attr));
                else if (chunk == 0x0102) { // start element: typed attribute values
                    // In the start-element extension, bytes 8, 10 and 12 hold the attributes'
                    // offset, stride and count. Each attribute's Res_value sits 12 bytes in, after
                    // its namespace, name and raw value.
                    int ext = c + header, start = b.getShort(ext + 8), size = b.getShort(ext + 10), count = b.getShort(ext + 12);
                    for (int i = 0; i < count; i++) value(b, ext + start + i * size + 12, attr);
                } else if (chunk == 0x0104) value(b, c + header + 4, attr); // CDATA
            }
        }
    }

    // ---------------------------------------------------------------- small helpers

    static String replace(String s, String regex, Function<MatchResult, String> f) {
        // quoteReplacement makes any $ or \ in the replacement text literal, since macro values
        // and regex results are copied verbatim.
        return Pattern.compile(regex).matcher(s).replaceAll(m -> Matcher.quoteReplacement(f.apply(m)));
    }

    static String read(Path p) throws IOException {
        return Files.readString(p, StandardCharsets.UTF_8);
    }

    static void write(Path p, byte[] b) throws IOException {
        Files.createDirectories(p.getParent());
        Files.write(p, b);
    }

    static void symlink(Path link, Path to) throws IOException {
        Files.createDirectories(link.getParent());
        Files.createSymbolicLink(link, to);
    }

    static void deleteTree(Path p) throws IOException {
        // NOFOLLOW_LINKS lets a dangling link still count as present.
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Deepest paths are deleted first, so each directory is already empty when its turn
            // comes. walk does not follow links, so removing the staged copy deletes the links and
            // leaves src/main/res untouched.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
