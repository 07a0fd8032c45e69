/*
 * Prepares Android library archives (AARs) for a build by running one of two commands that main
 * picks from the first argument. explode copies the class files out of each AAR's inner jars into
 * one directory. It records the written names so that the next run can delete them first. aapt
 * unpacks each AAR's res/ folder and rewrites its XML through sanitize, then runs one aapt process
 * for the app and every library. It then reads aapt's R.txt, completes styleables in fixStyleables
 * and writes an R.java for each package through writeR. Both commands skip work through a stamp
 * file, which is written only after everything else succeeds.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Android build helper for the Maven build, run with the JDK's single-file source launcher
 * (java build-tools/AarTool.java CMD ...). JDK only, no other dependency.
 *
 *   explode OUT_DIR AAR_DIR
 *       unpack classes.jar and libs/*.jar of every AAR_DIR/*.aar into OUT_DIR (skipped when up to date;
 *       the files of the previous run, listed in OUT_DIR/META-INF/aar-explode.files, are removed first)
 *   aapt key=value...
 *       unpack res/ of every AAR (rewritten so that the aapt v1 of Debian accepts it), run aapt once
 *       for the app res + all AAR res, writing R.java for the app package and every AAR package
 *       (same ids), the packaged resources (.ap_) and the manifest Robolectric reads.
 *       keys: aapt, framework, manifest, res (app res dir), aars (dir of .aar), work, gen, apk,
 *             minSdk, targetSdk, [assets], [extraPackages]
 */
public class AarTool {
  public static void main(String[] args) throws Exception {
    // An empty argument list fails at args[0] before any command runs.
    switch (args[0]) {
      case "explode" -> explode(Paths.get(args[1]), Paths.get(args[2]));
      case "aapt" -> aapt(parse(args));
      default -> throw new IllegalArgumentException("unknown command " + args[0]);
    }
  }

  /**
   * Skips the command at args[0] and splits each argument at its first '=', so values may hold
   * '=': "aars=a=b" gives key aars with value "a=b". A repeated key keeps its last value, and an
   * argument without '=' makes substring throw.
   */
  static Map<String, String> parse(String[] args) {
    Map<String, String> m = new LinkedHashMap<>();
    for (int i = 1; i < args.length; i++) {
      int eq = args[i].indexOf('=');
      m.put(args[i].substring(0, eq), args[i].substring(eq + 1));
    }
    return m;
  }

  static List<Path> aars(Path dir) throws IOException {
    // A missing directory counts as no AARs. Sorting keeps both the unpack order and the stamp
    // text the same from run to run.
    if (!Files.isDirectory(dir)) return List.of();
    try (var s = Files.list(dir)) {
      return s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
    }
  }

  // ------------------------------------------------------------------ classes

  static void explode(Path out, Path aarDir) throws IOException {
    List<Path> aars = aars(aarDir);
    Path stamp = out.resolve("META-INF/aar-explode.stamp");
    Path list = out.resolve("META-INF/aar-explode.files");
    // No input directories are checked here, so only the AAR files' times and the recorded list of
    // AAR paths decide whether to skip.
    if (upToDate(stamp, aars, List.of())) { System.out.println("[aar] classes up to date"); return; }
    // OUT_DIR may be the compiler's output directory: remove what the previous explode wrote (an AAR
    // dropped or upgraded must not leave stale classes behind), never anything else
    if (Files.exists(list)) for (String rel : Files.readAllLines(list)) Files.deleteIfExists(out.resolve(rel));
    Files.createDirectories(out);
    // The sorted set makes the list file deterministic, and unjar uses it to spot a name written
    // twice in one run.
    Set<String> written = new TreeSet<>();
    for (Path aar : aars) {
      try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
          String name = e.getName();
          if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
            unjar(new ZipInputStream(zin), out, written); // inner stream: not closed (would close outer)
          }
        }
      }
    }
    Files.createDirectories(list.getParent());
    // The list is written before the stamp, and both only after every AAR is unpacked, so a
    // failure partway leaves no stamp and the next run starts over.
    Files.write(list, written);
    writeStamp(stamp, aars);
    System.out.println("[aar] unpacked " + written.size() + " files from " + aars.size() + " AARs into " + out);
  }

  /**
   * Writes every entry of one jar below out. written is shared across all jars of the run, so a
   * later jar's file replaces an earlier one and the warning fires.
   */
  static void unjar(ZipInputStream jar, Path out, Set<String> written) throws IOException {
    for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
      String name = e.getName();
      // Names holding ".." are skipped so that an entry cannot climb above out.
      if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.contains("..")) continue;
      // a module-info.class in the output directory would make javac/surefire treat it as a named module
      if (name.equals("module-info.class") || name.endsWith("/module-info.class")) continue;
      Path target = out.resolve(name);
      Files.createDirectories(target.getParent());
      // Copying from the jar stream reads only the current entry's bytes.
      Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
      if (!written.add(name)) System.out.println("[aar] warning: " + name + " in more than one AAR (last one wins)");
    }
  }

  /**
   * Returns false when the stamp is missing, when any input or any path under an existing input
   * directory is newer than the stamp, or when the stamp text differs from the current inputs. A
   * path whose time can't be read counts as changed. An added AAR with an old file time still
   * fails the final text check.
   */
  static boolean upToDate(Path stamp, List<Path> inputs, List<Path> inputDirs) throws IOException {
    if (!Files.exists(stamp)) return false;
    var t = Files.getLastModifiedTime(stamp);
    for (Path p : inputs) if (Files.getLastModifiedTime(p).compareTo(t) > 0) return false;
    for (Path d : inputDirs) {
      if (!Files.exists(d)) continue;
      try (var s = Files.walk(d)) {
        if (s.anyMatch(p -> { try { return Files.getLastModifiedTime(p).compareTo(t) > 0; } catch (IOException x) { return true; } })) return false;
      }
    }
    return Files.readString(stamp).equals(stampText(inputs));
  }

  /**
   * The stamp content is the absolute input paths, one per line, in list order.
   */
  static String stampText(List<Path> inputs) {
    return String.join("\n", inputs.stream().map(p -> p.toAbsolutePath().toString()).toList());
  }

  static void writeStamp(Path stamp, List<Path> inputs) throws IOException {
    Files.createDirectories(stamp.getParent());
    Files.writeString(stamp, stampText(inputs));
  }

  // ------------------------------------------------------------------ resources

  record Lib(String name, String pkg, Path res, Set<String> symbols, List<String[]> rows) {}

  /**
   * Captures the package attribute of the manifest start tag; [^>]*? keeps the search inside that
   * tag and DOTALL lets the tag span lines.
   */
  static final Pattern PACKAGE = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);
  /**
   * Group 1 is the macro name and group 2 its body, which ends at the first closing tag.
   */
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  /**
   * Matches both a self-closing and an empty <id> element; sanitize turns either into an id
   * <item>.
   */
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  /**
   * Matches an android: attribute re-declared with format written before name; sanitize keeps the
   * name and drops the format.
   */
  static final Pattern ANDROID_ATTR_WITH_FORMAT =
      Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"\\s*/>");

  static void aapt(Map<String, String> o) throws Exception {
    Path work = Paths.get(o.get("work"));
    Path gen = Paths.get(o.get("gen"));
    Path apk = Paths.get(o.get("apk"));
    Path appRes = Paths.get(o.get("res"));
    Path manifest = Paths.get(o.get("manifest"));
    List<Path> aars = aars(Paths.get(o.get("aars")));
    Path stamp = work.resolve("aapt.stamp");
    List<Path> inputs = new ArrayList<>(aars);
    inputs.add(manifest);
    // When given, the tool path joins the inputs, so a change to that file also forces a rerun.
    if (o.containsKey("tool")) inputs.add(Paths.get(o.get("tool")));
    // The output package must exist. Walked for newer files are the app res, the manifest, and the
    // assets directory, or the res directory again when there are no assets.
    if (Files.exists(apk) && upToDate(stamp, inputs, List.of(appRes, Paths.get(o.get("manifest")), Paths.get(o.getOrDefault("assets", o.get("res")))))) {
      System.out.println("[aapt] resources up to date");
      return;
    }
    // Clearing the unpacked AAR res and the generated sources stops a dropped AAR's files from
    // lingering; the stamp and R.txt under work stay.
    deleteTree(work.resolve("aar"));
    deleteTree(gen);
    Files.createDirectories(gen);

    // 1. unpack res/ + manifest of every AAR that has resources
    List<Lib> libs = new ArrayList<>();
    Map<String, String> macros = new HashMap<>();
    // An unset frameworkApi key means 29; res folders qualified with a higher -vN are left out.
    int frameworkApi = Integer.parseInt(o.getOrDefault("frameworkApi", "29"));
    Set<String> skippedDirs = new TreeSet<>();
    for (Path aar : aars) {
      // The file name without ".aar" names the unpack directory and is what order() ranks.
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = work.resolve("aar").resolve(name);
      String pkg = null;
      boolean hasRes = false;
      Set<String> symbols = new HashSet<>();
      List<String[]> rows = new ArrayList<>();
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (var en = z.entries(); en.hasMoreElements(); ) {
          ZipEntry e = en.nextElement();
          String n = e.getName();
          if (e.isDirectory() || n.contains("..")) continue;
          if (n.equals("AndroidManifest.xml")) {
            Matcher m = PACKAGE.matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
            if (m.find()) pkg = m.group(1);
          } else if (n.equals("R.txt")) {
            for (String line : new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
              // Splits at most four fields, so an int[] value such as "{ 0x1, 0x2 }" stays whole
              // in the fourth. Rows like "int attr foo 0x7f010001" add "attr foo" to the symbols,
              // and shorter lines are skipped.
              String[] f = line.trim().split("\\s+", 4);
              if (f.length == 4) { symbols.add(f[1] + " " + f[2]); rows.add(f); }
            }
          } else if (n.startsWith("res/")) {
            // With frameworkApi 29, "res/values-v31/values-v31.xml" is skipped and "values-v31" is
            // reported. apiOf is above 0 only when a '/' follows the folder, so indexOf finds it.
            if (apiOf(n) > frameworkApi) { skippedDirs.add(n.substring(4, n.indexOf('/', 4))); continue; }
            Path t = dir.resolve(n);
            Files.createDirectories(t.getParent());
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
            hasRes = true;
            // Macros from all AARs go into one map, with a later AAR overwriting an equal name, so
            // a reference in one library can resolve against another's macro.
            if (n.startsWith("res/values") && n.endsWith(".xml")) {
              Matcher m = MACRO.matcher(Files.readString(t));
              while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
          }
        }
      }
      // An AAR without res/ is still kept when it has both a package and symbols; it then gets an
      // R class but no -S directory.
      if (hasRes || (pkg != null && !symbols.isEmpty())) libs.add(new Lib(name, pkg, hasRes ? dir.resolve("res") : null, symbols, rows));
    }

    // 2. rewrite what aapt v1 does not read (formats only aapt2 knows)
    int changed = 0;
    for (Lib lib : libs) {
      if (lib.res() == null) continue;
      try (var s = Files.walk(lib.res())) {
        for (Path f : s.filter(p -> p.toString().endsWith(".xml")).toList()) {
          String text = Files.readString(f);
          String t = sanitize(f, text, macros);
          // A file is rewritten, and counted, only when sanitize changed its text.
          if (!t.equals(text)) { Files.writeString(f, t); changed++; }
        }
      }
    }
    System.out.println("[aapt] left out (newer than framework API " + frameworkApi + "): " + skippedDirs);
    System.out.println("[aapt] " + libs.stream().filter(l -> l.res() != null).count()
        + " AARs with res/, " + macros.size() + " macros inlined, " + changed + " files rewritten");

    // 3. one aapt call: app res first (wins), then the AARs (earlier wins; see order())
    Set<String> pkgs = new TreeSet<>();
    // Throws when the app manifest has no package attribute.
    String appPkg = matchOne(PACKAGE, Files.readString(manifest));
    for (Lib l : libs) if (l.pkg() != null && !l.pkg().equals(appPkg)) pkgs.add(l.pkg());
    // --output-text-symbols makes aapt write work/R.txt, which step 4 reads.
    List<String> cmd = new ArrayList<>(List.of(o.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors",
        "--min-sdk-version", o.get("minSdk"), "--target-sdk-version", o.get("targetSdk"),
        "-M", manifest.toString(),
        "-I", o.get("framework"),
        "-J", work.resolve("aapt-java").toString(),
        "-F", apk.toString(),
        "--output-text-symbols", work.toString()));
    if (o.containsKey("assets") && Files.isDirectory(Paths.get(o.get("assets")))) { cmd.add("-A"); cmd.add(o.get("assets")); }
    // The app res goes before every AAR directory, so its resources take precedence.
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Lib l : order(libs)) if (l.res() != null) { cmd.add("-S"); cmd.add(l.res().toString()); }
    Files.createDirectories(apk.getParent());
    Files.createDirectories(work.resolve("aapt-java"));
    // The command is saved one argument per continued line so it can be rerun by hand; the failure
    // message points to it.
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
    // inheritIO sends aapt's output to this process's console, and waitFor blocks until aapt
    // exits.
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    // A non-zero exit throws before the stamp is written, so the next run retries.
    if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "); command in " + work.resolve("aapt-command.txt"));

    // 4. R classes from aapt's R.txt: the app's holds every symbol, each library's only the symbols of
    //    its own R.txt (as the Android Gradle plugin does) - same ids everywhere.
    List<String[]> table = new ArrayList<>();
    for (String line : Files.readAllLines(work.resolve("R.txt"))) {
      String[] f = line.trim().split("\\s+", 4);
      if (f.length == 4) table.add(f);
    }
    // Runs before any R file is written, so every package sees the completed styleables.
    fixStyleables(table, libs);
    writeR(gen, appPkg, table, null);
    // the project's other packages that import their own R (extraPackages=a,b,...) get every symbol too
    for (String extra : o.getOrDefault("extraPackages", "").split(","))
      if (!extra.isBlank()) writeR(gen, extra.trim(), table, null);
    // Libraries sharing a package are merged into the union of their symbols. The TreeMap writes
    // the packages in name order.
    Map<String, Set<String>> byPkg = new TreeMap<>();
    for (Lib l : libs) if (l.pkg() != null && !l.pkg().equals(appPkg) && !l.symbols().isEmpty())
      byPkg.computeIfAbsent(l.pkg(), k -> new HashSet<>()).addAll(l.symbols());
    int fields = 0;
    // Each library R takes its ids from aapt's table, and a library symbol that the table lacks
    // produces no field.
    for (var e : byPkg.entrySet()) fields += writeR(gen, e.getKey(), table, e.getValue());
    // The stamp is written last, once every output exists.
    writeStamp(stamp, inputs);
    System.out.println("[aapt] R for " + appPkg + " (" + table.size() + " fields) + " + byPkg.size()
        + " library packages (" + fields + " fields) -> " + gen + "; resources -> " + apk);
  }

  /**
   * Styleables whose framework attributes aapt could not link (framework-res older than the AARs,
   * e.g. android:lStar) lose those entries; library code still reads R.styleable.X_android_lStar.
   * Put them back with the framework ids the AARs' R.txt carry, re-sorted by id as aapt does.
   */
  static void fixStyleables(List<String[]> table, List<Lib> libs) {
    // appAttrs maps each attr name to its final id, and arrays holds each int[] row of aapt's
    // table parsed into ids.
    Map<String, Integer> appAttrs = new HashMap<>();
    Map<String, int[]> arrays = new LinkedHashMap<>();
    for (String[] f : table) {
      if (f[1].equals("attr")) appAttrs.put(f[2], Integer.decode(f[3]));
      if (f[0].equals("int[]")) arrays.put(f[2], parseArray(f[3]));
    }
    Map<String, Integer> frameworkAttrs = new HashMap<>();
    Map<String, Set<String>> wanted = new HashMap<>();
    for (Lib l : libs) {
      Map<String, int[]> libArrays = new HashMap<>();
      for (String[] f : l.rows()) if (f[0].equals("int[]") && f[1].equals("styleable")) libArrays.put(f[2], parseArray(f[3]));
      for (String[] f : l.rows()) {
        if (!f[0].equals("int") || !f[1].equals("styleable")) continue;
        // For "int styleable Foo_android_lStar 3", the prefix is "Foo", the attr is
        // "android_lStar" and the id is entry 3 of the library's Foo array.
        String styleable = longestPrefix(f[2], libArrays.keySet());
        if (styleable == null) continue;
        String attr = f[2].substring(styleable.length() + 1);
        wanted.computeIfAbsent(styleable, k -> new TreeSet<>()).add(attr);
        int id = libArrays.get(styleable)[Integer.parseInt(f[3])];
        // Only android_ attributes whose id has top byte 0x01 are kept as framework ids.
        if (attr.startsWith("android_") && (id >>> 24) == 0x01) frameworkAttrs.put(attr, id);
      }
    }
    // For each app styleable, lists its current "attr=index" pairs from the table.
    Map<String, List<String>> appIndex = new HashMap<>();
    for (String[] f : table) {
      if (!f[0].equals("int") || !f[1].equals("styleable")) continue;
      String s = longestPrefix(f[2], arrays.keySet());
      if (s != null) appIndex.computeIfAbsent(s, k -> new ArrayList<>()).add(f[2].substring(s.length() + 1) + "=" + f[3]);
    }
    int fixed = 0;
    for (var w : wanted.entrySet()) {
      String s = w.getKey();
      int[] arr = arrays.get(s);
      // A styleable that aapt's table does not have at all is left alone.
      if (arr == null) continue;
      Map<String, Integer> ids = new HashMap<>();
      for (String e : appIndex.getOrDefault(s, List.of())) {
        String[] kv = e.split("=");
        ids.put(kv[0], arr[Integer.parseInt(kv[1])]);
      }
      boolean missing = false;
      for (String attr : w.getValue()) {
        if (ids.containsKey(attr)) continue;
        // A missing attr takes its id from the libraries' framework ids or the app's attrs; when
        // neither has it, the entry stays missing.
        Integer id = attr.startsWith("android_") ? frameworkAttrs.get(attr) : appAttrs.get(attr);
        if (id != null) { ids.put(attr, id); missing = true; }
      }
      // A styleable to which nothing was added keeps its rows unchanged.
      if (!missing) continue;
      List<Map.Entry<String, Integer>> sorted = new ArrayList<>(ids.entrySet());
      // Example: foo=0x7f010002 plus android_lStar=0x01010001 sorts to lStar then foo, giving
      // array { 0x01010001, 0x7f010002 } with indices 1 and 0 for foo and lStar.
      sorted.sort((a, b) -> Integer.compareUnsigned(a.getValue(), b.getValue()));
      // Removes the styleable's array row and every index row whose longest prefix is this
      // styleable, before the rebuilt rows are added.
      table.removeIf(f -> f[1].equals("styleable") && (f[2].equals(s) || (f[0].equals("int") && s.equals(longestPrefix(f[2], arrays.keySet())))));
      StringBuilder a = new StringBuilder("{ ");
      for (int i = 0; i < sorted.size(); i++) {
        a.append(i == 0 ? "" : ", ").append(String.format("0x%08x", sorted.get(i).getValue()));
        // Each index row is renumbered to its attr's position in the sorted array.
        table.add(new String[] {"int", "styleable", s + "_" + sorted.get(i).getKey(), Integer.toString(i)});
      }
      table.add(new String[] {"int[]", "styleable", s, a.append(" }").toString()});
      fixed++;
    }
    System.out.println("[aapt] styleables completed with framework attrs newer than framework-res: " + fixed);
  }

  static int[] parseArray(String s) {
    // "{ 0x1, 0x2 }" becomes [1, 2] and "{ }" becomes an empty array; Integer.decode reads the 0x
    // prefix.
    String body = s.replaceAll("[{}\\s]", "");
    if (body.isEmpty()) return new int[0];
    return Arrays.stream(body.split(",")).mapToInt(x -> Integer.decode(x)).toArray();
  }

  /**
   * Tries every prefix that ends before an underscore and keeps the longest one present. With
   * {Foo, Foo_Bar}, "Foo_Bar_baz" gives "Foo_Bar". A leading underscore never splits, and null
   * means no match.
   */
  static String longestPrefix(String name, Set<String> styleables) {
    String best = null;
    for (int i = name.indexOf('_'); i > 0; i = name.indexOf('_', i + 1)) {
      String cand = name.substring(0, i);
      if (styleables.contains(cand)) best = cand;
    }
    return best;
  }

  /** Writes PKG.R from R.txt rows (type kind name value), keeping only "kind name" in keep (all if null). */
  static int writeR(Path gen, String pkg, List<String[]> table, Set<String> keep) throws IOException {
    // The TreeMap writes one nested class per kind in name order; the rows inside each keep table
    // order.
    Map<String, StringBuilder> classes = new TreeMap<>();
    int n = 0;
    for (String[] f : table) {
      if (keep != null && !keep.contains(f[1] + " " + f[2])) continue;
      StringBuilder sb = classes.computeIfAbsent(f[1], k -> new StringBuilder());
      // "{0x1,0x2}" becomes "{ 0x1,0x2 }", so int[] values always have one brace style.
      String value = f[0].equals("int[]") ? "{ " + f[3].replaceAll("^\\{\\s*|\\s*}$", "") + " }" : f[3];
      sb.append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
      n++;
    }
    StringBuilder out = new StringBuilder("/* generated by build-tools/AarTool.java from aapt's R.txt */\npackage ")
        .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (var c : classes.entrySet())
      out.append("  public static final class ").append(c.getKey()).append(" {\n    private ").append(c.getKey())
         .append("() {}\n").append(c.getValue()).append("  }\n");
    out.append("}\n");
    // The package's dots become directories under gen.
    Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(file.getParent());
    Files.writeString(file, out);
    return n;
  }

  /** Libraries that build on others first, so that their overrides win (aapt: first -S wins). */
  static List<Lib> order(List<Lib> libs) {
    // A name starting with "material-" ranks 0 and one starting with "appcompat-" ranks 4. Any
    // other name ranks 5, and equal ranks sort by name.
    List<String> top = List.of("material-", "exoplayer-ui-", "preference-", "play-services-base-", "appcompat-");
    List<Lib> sorted = new ArrayList<>(libs);
    sorted.sort(Comparator.comparingInt((Lib l) -> {
      for (int i = 0; i < top.size(); i++) if (l.name().startsWith(top.get(i))) return i;
      return top.size();
    }).thenComparing(Lib::name));
    return sorted;
  }

  /**
   * The -vN must be followed by '-', '/' or the end, so "drawable-night-v29" gives 29.
   */
  static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(?=[-/]|$)");
  /**
   * Only references that open a quoted value are matched.
   */
  static final Pattern ID_REF = Pattern.compile("\"@id/");
  /**
   * Matches a dimen whose value is a bare number or a percentage with an optional trailing p;
   * sanitize rewrites it as a dimen <item>.
   */
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
  /** framework attributes newer than the framework-res.apk aapt links against (API 29 on Debian 12) */
  static final Pattern NEWER_ANDROID_ATTR_DECL = Pattern.compile("<attr\\s+name=\"android:(lStar)\"\\s*/>");
  /**
   * The leading whitespace is matched too, so removing the attribute leaves no gap.
   */
  static final Pattern LSTAR = Pattern.compile("\\s+android:lStar=\"[^\"]*\"");

  /** API level of a res/ path's folder qualifier (res/values-v31/x.xml -> 31), 0 if none. */
  static int apiOf(String entry) {
    String[] parts = entry.split("/");
    if (parts.length < 3) return 0;
    Matcher m = API_QUALIFIER.matcher(parts[1]);
    return m.find() ? Integer.parseInt(m.group(1)) : 0;
  }

  static String sanitize(Path f, String text, Map<String, String> macros) {
    String t = text;
    String folder = f.getParent().getFileName().toString();
    t = LSTAR.matcher(t).replaceAll("");
    if (!folder.startsWith("values")) {
      t = ID_REF.matcher(t).replaceAll("\"@+id/");   // aapt2 creates ids on first use, aapt v1 wants @+id
    }
    if (folder.startsWith("values")) {
      t = MACRO.matcher(t).replaceAll("");
      t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
      t = ANDROID_ATTR_WITH_FORMAT.matcher(t).replaceAll("<attr name=\"$1\"/>");
      t = NEWER_ANDROID_ATTR_DECL.matcher(t).replaceAll("");
      t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
    }
    // Up to five rounds let a macro body that names another macro resolve; an unknown macro
    // reference is left as it is.
    for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
      // quoteReplacement keeps '$' and '\' in a macro body literal.
      t = MACRO_REF.matcher(t).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
    }
    return t;
  }

  static String matchOne(Pattern p, String s) {
    Matcher m = p.matcher(s);
    // A missing match throws and names the pattern.
    if (!m.find()) throw new IllegalStateException("no match for " + p);
    return m.group(1);
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (var s = Files.walk(p)) {
      // Reverse order deletes children before their parents, so each directory is empty when it is
      // removed.
      for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x);
    }
  }
}
