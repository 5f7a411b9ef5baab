/*
 * The Android part of the Maven build (run by exec-maven-plugin as a JDK single-file program).
 *
 * Maven puts no AAR on a class path and has no aapt step, so this does both:
 *  1. unpacks each AAR that Maven resolved (aars.txt / test-aars.txt, in resolution order), puts its
 *     classes.jar and libs/*.jar into target/classes (test AARs: target/test-classes);
 *  2. copies each AAR's res/ and rewrites what only aapt2 understands so that Debian's aapt (v1) takes it:
 *     macros, <id name=..>, formats on android: attrs in styleables, fraction dimens, inline <aapt:attr>;
 *  3. declares every "@+id/" name in one generated values file, so forward references resolve;
 *  4. declares the android: names newer than the framework-res.apk (API 29) in a small second include apk,
 *     with their ids taken from android-all's android.R classes;
 *  5. runs aapt: R sources for the app and each library package, and the resource apk Robolectric reads.
 * Arguments are key=value pairs; see the pom.
 */

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Runs the resource preparation as a single pass over static state: main fills arg and work first,
 * and every helper reads them, so no helper can be called before main has set them.
 */
public class AndroidResources {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String AAPT_NS = "http://schemas.android.com/aapt";
  /**
   * Holds the key=value arguments, split at the first '='; an argument without '=' makes substring
   * throw, and a repeated key keeps its last value.
   */
  static Map<String, String> arg = new HashMap<>();
  static Path work;

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int i = a.indexOf('=');
      arg.put(a.substring(0, i), a.substring(i + 1));
    }
    // Every generated tree lives under this directory, and unpack resolves its target against it,
    // so it must be set before the first unpack.
    work = Paths.get(arg.get("work"));
    Files.createDirectories(work);
    List<Path> aars = list(arg.get("aarList"));
    List<Path> testAars = list(arg.get("testAarList"));

    // Test AARs only contribute classes; their resources never reach aapt.
    for (Path aar : testAars) unpack(aar, Paths.get(arg.get("testClasses")));
    List<Path> resDirs = new ArrayList<>();
    List<String> packages = new ArrayList<>();
    Map<String, String> macros = new HashMap<>();
    // Counts only AARs that have a res directory, so the numbered prefix keeps resolution order in
    // the directory names, e.g. the third such AAR, core.aar, becomes "002-core".
    int n = 0;
    for (Path aar : aars) {
      Path dir = unpack(aar, Paths.get(arg.get("classes")));
      Path res = dir.resolve("res");
      if (Files.isDirectory(res)) {
        // Macros from every AAR go into one map before any copy is sanitised, so a macro can be
        // used in an AAR listed before the one defining it; a repeated name keeps the last
        // definition.
        collectMacros(res, macros);
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path copy = work.resolve("res").resolve(String.format("%03d-%s", n++, name));
        resDirs.add(copy);
      }
      Path rtxt = dir.resolve("R.txt");
      // Only libraries with a non-empty R.txt get an R class of their own, and each package is
      // listed once however many AARs share it.
      if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
        String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
        if (pkg != null && !packages.contains(pkg)) packages.add(pkg);
      }
    }
    // sanitised copies of the library resources
    deleteTree(work.resolve("res"));
    n = 0;
    for (Path aar : aars) {
      Path res = work.resolve("aar").resolve(aar.getFileName().toString()).resolve("res");
      // This skip test matches the one in the first loop (same unpacked res path), which keeps n
      // in step with resDirs.
      if (!Files.isDirectory(res)) continue;
      Path copy = resDirs.get(n++);
      copyTree(res, copy);
      sanitise(copy, macros);
    }
    Path appRes = Paths.get(arg.get("res"));
    List<Path> all = new ArrayList<>();
    if (Files.isDirectory(appRes)) all.add(appRes);
    all.addAll(resDirs);

    Path idsRes = work.resolve("ids-res");
    // The ids file is written after all resource sets are known and added last, so it declares
    // every "@+id/" name of the app and the libraries.
    writeIds(all, idsRes);
    all.add(idsRes);
    // The scan includes the ids directory too, although it only holds plain id names.
    Path ext = frameworkExtension(all);

    Path manifest = Paths.get(arg.get("manifest"));
    String appPkg = manifestPackage(manifest);
    // The app's own R class comes from -M, so its package is dropped from --extra-packages to
    // avoid generating it twice.
    packages.remove(appPkg);
    Path rTmp = work.resolve("r-tmp");
    // A fresh output directory means only this run's R sources are copied into gen.
    deleteTree(rTmp);
    Files.createDirectories(rTmp);
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "--max-res-version", arg.get("maxResVersion"), "-M", manifest.toString()));
    if (!packages.isEmpty()) {
      cmd.add("--extra-packages");
      cmd.add(String.join(":", packages));
    }
    for (Path p : all) {
      cmd.add("-S");
      cmd.add(p.toString());
    }
    Path assets = Paths.get(arg.get("assets"));
    if (Files.isDirectory(assets)) {
      cmd.add("-A");
      cmd.add(assets.toString());
    }
    cmd.addAll(List.of("-I", arg.get("framework"), "-I", ext.toString(), "-J", rTmp.toString(),
        "-F", arg.get("apk")));
    // The command is saved in a shell-continued form so the exact aapt call can be rerun by hand.
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
    run(cmd);
    // Copying through syncTree keeps unchanged R files untouched, so their timestamps do not move.
    syncTree(rTmp, Paths.get(arg.get("gen")));
  }

  static List<Path> list(String file) throws IOException {
    // A missing list file, a null argument or a blank file all mean no AARs.
    if (file == null || !Files.exists(Paths.get(file))) return List.of();
    String s = Files.readString(Paths.get(file)).trim();
    if (s.isEmpty()) return List.of();
    // Entries are separated by the platform path separator, ':' on Unix and ';' on Windows.
    return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
  }

  /** Unzips the AAR once, and puts its classes where javac and the tests find them. */
  static Path unpack(Path aar, Path classes) throws IOException {
    // The directory is keyed only by the AAR's file name, so two AARs with the same file name
    // share one directory.
    Path dir = work.resolve("aar").resolve(aar.getFileName().toString());
    Path stamp = dir.resolve(".unpacked");
    // The stamp is written last, so an interrupted unpack is redone; a deleted classes directory
    // also forces the jars to be extracted again.
    if (Files.exists(stamp) && Files.exists(classes)) return dir;
    deleteTree(dir);
    unzip(Files.newInputStream(aar), dir, null);
    List<Path> jars = new ArrayList<>();
    if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
    Path libs = dir.resolve("libs");
    if (Files.isDirectory(libs)) {
      try (Stream<Path> s = Files.list(libs)) {
        s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
      }
    }
    // META-INF entries of the jars are skipped; when two jars hold the same class path, the later
    // jar's copy replaces the earlier one.
    for (Path jar : jars) unzip(Files.newInputStream(jar), classes, "META-INF/");
    Files.writeString(stamp, aar.toString());
    return dir;
  }

  static void unzip(InputStream in, Path to, String skipPrefix) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (skipPrefix != null && e.getName().startsWith(skipPrefix)) continue;
        Path p = to.resolve(e.getName()).normalize();
        // Entries whose normalised path falls outside the target directory are skipped.
        if (!p.startsWith(to)) continue;
        if (e.isDirectory()) {
          Files.createDirectories(p);
        } else {
          // Parent directories are created here because an archive need not contain directory
          // entries for them.
          Files.createDirectories(p.getParent());
          Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    // The lazy [^>]*? keeps the search inside the opening manifest tag, and DOTALL lets that tag
    // span lines; the method returns null when there is no manifest file or no package attribute.
    Matcher m = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL)
        .matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

  static void collectMacros(Path res, Map<String, String> macros) throws IOException {
    for (Path f : xmlFiles(res)) {
      // Only files in values* folders are searched for macro definitions.
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = MACRO.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
  }

  static String macroValue(String name, Map<String, String> macros) {
    // Follows chains of macros: with a→"@macro/b" and b→"@string/x" it returns "@string/x"; an
    // unknown name gives null, and a chain longer than eight links, or a cycle, also gives null.
    for (int depth = 0; depth < 8; depth++) {
      String val = macros.get(name);
      if (val == null || !val.startsWith("@macro/")) return val;
      name = val.substring(7);
    }
    return null;
  }

  /**
   * Matches the whole opening tag of an attr whose name starts with android:, so its format can be
   * removed inside that tag only.
   */
  static final Pattern ANDROID_ATTR_TAG = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>");
  /**
   * Captures plain percentage dimens, e.g. "50%" or "12.5%p".
   */
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([0-9.]+%p?)\\s*</dimen>");

  /** Rewrites the aapt2-only constructs of one library's resources. */
  static void sanitise(Path res, Map<String, String> macros) throws Exception {
    for (Path f : xmlFiles(res)) {
      String s = Files.readString(f);
      String o = s;
      if (s.contains("@macro/")) {
        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
          String v = macroValue(m.group(1), macros);
          // An unresolved macro keeps its original "@macro/…" text; quoteReplacement stops '$' or
          // '\' in a value from being read as group references.
          m.appendReplacement(sb, Matcher.quoteReplacement(v == null ? m.group() : v));
        }
        m.appendTail(sb);
        s = sb.toString();
      }
      // The macro definitions themselves are removed once their uses have been substituted.
      s = MACRO.matcher(s).replaceAll("");
      // Both the self-closing and the empty-element forms of <id> become <item type="id">.
      s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
      s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
      Matcher a = ANDROID_ATTR_TAG.matcher(s);
      StringBuilder sb = new StringBuilder();
      while (a.find()) a.appendReplacement(sb, Matcher.quoteReplacement(a.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
      a.appendTail(sb);
      s = sb.toString();
      // For example <dimen name="w">50%p</dimen> becomes <item type="dimen" format="fraction"
      // name="w">50%p</item>.
      s = FRACTION_DIMEN.matcher(s).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
      if (!s.equals(o)) Files.writeString(f, s);
      // extractInline parses the file from disk, so it must come after the rewritten text has been
      // written.
      if (s.contains("aapt:attr")) extractInline(f);
    }
  }

  /** Moves each inline <aapt:attr name="android:x"> child into a file of its own and refers to it. */
  static void extractInline(Path f) throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    Document doc = dbf.newDocumentBuilder().parse(f.toFile());
    // A file at drawable-v21/ic.xml gives the base "drawable_v21_ic"; it prefixes every extracted
    // file's name.
    String base = (f.getParent().getFileName() + "_" + f.getFileName()).replaceAll("\\.xml$", "")
        .replaceAll("[^A-Za-z0-9_]", "_");
    // The counter sits in an array so that every level of the recursion shares and advances it.
    int[] counter = {0};
    extractFrom(doc.getDocumentElement(), f, base, counter, dbf);
    write(doc, f);
  }

  static void extractFrom(Element e, Path f, String base, int[] counter, DocumentBuilderFactory dbf) throws Exception {
    for (Node c = e.getFirstChild(); c != null; ) {
      // The next sibling is taken before the recursion and the removeChild call, because removing
      // c would cut it out of the sibling chain.
      Node next = c.getNextSibling();
      if (c instanceof Element ce) {
        // Nested inline attrs are extracted first, so an extracted child never carries an
        // aapt:attr of its own.
        extractFrom(ce, f, base, counter, dbf);
        if (AAPT_NS.equals(ce.getNamespaceURI()) && "attr".equals(ce.getLocalName())) {
          Element child = null;
          for (Node k = ce.getFirstChild(); k != null; k = k.getNextSibling()) {
            // When there are several element children, the last one is taken.
            if (k instanceof Element ke) child = ke;
          }
          if (child != null) {
            String root = child.getTagName();
            // A root tag containing "interpolator" in any case goes to interpolator; the four
            // animator tags go to animator; anything else goes to drawable.
            String type = root.toLowerCase(Locale.ROOT).contains("interpolator") ? "interpolator"
                : Set.of("objectAnimator", "animator", "set", "propertyValuesHolder").contains(root) ? "animator"
                : "drawable";
            // For example "_aapt_drawable_v21_ic__0", then "__1" for the next one in the same
            // file.
            String name = "_aapt_" + base + "__" + counter[0]++;
            Document d = dbf.newDocumentBuilder().newDocument();
            Element copy = (Element) d.importNode(child, true);
            // The imported root declares the android namespace itself, since it no longer inherits
            // the declaration from its old document.
            copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
            d.appendChild(copy);
            // The new file goes into the unqualified type folder beside the source file's folder,
            // e.g. res/drawable.
            Path out = f.getParent().getParent().resolve(type).resolve(name + ".xml");
            Files.createDirectories(out.getParent());
            write(d, out);
            String attr = ce.getAttribute("name");
            // android: names are set in the android namespace; any other name is set as a plain
            // attribute.
            if (attr.startsWith("android:")) {
              e.setAttributeNS(ANDROID_NS, attr, "@" + type + "/" + name);
            } else {
              e.setAttribute(attr, "@" + type + "/" + name);
            }
          }
          // The aapt:attr element is removed even when it had no element child.
          e.removeChild(ce);
        }
      }
      c = next;
    }
  }

  static void write(Document d, Path f) throws Exception {
    var t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    try (OutputStream out = Files.newOutputStream(f)) {
      t.transform(new DOMSource(d), new StreamResult(out));
    }
  }

  /** Every "@+id/x" of every resource set, declared once, so that "@id/x" before its "@+id/x" resolves. */
  static void writeIds(List<Path> dirs, Path out) throws IOException {
    // A sorted, duplicate-free set keeps the generated file identical between runs, so
    // writeIfChanged leaves it alone.
    Set<String> ids = new TreeSet<>();
    Pattern p = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    for (Path d : dirs) {
      for (Path f : xmlFiles(d)) {
        Matcher m = p.matcher(Files.readString(f));
        while (m.find()) ids.add(m.group(1));
      }
    }
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    sb.append("</resources>\n");
    Files.createDirectories(out.resolve("values"));
    writeIfChanged(out.resolve("values/ids.xml"), sb.toString());
  }

  /**
   * framework-res.apk is API 29; the libraries use android: names of later APIs. Those names go into a
   * small apk of package "android" with the ids that android-all's android.R gives them.
   */
  static Path frameworkExtension(List<Path> dirs) throws Exception {
    Set<String> known = new HashSet<>();
    // Reads dump lines of the form "spec resource 0x… android:attr/foo:" into keys such as
    // "attr/foo".
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/(\\S+):");
    for (String line : output(List.of("aapt", "dump", "resources", arg.get("framework"))).split("\n")) {
      Matcher m = spec.matcher(line);
      if (m.find()) known.add(m.group(1) + "/" + m.group(2));
    }
    Set<String> used = new TreeSet<>();
    // A reference without a type counts as an attr, so "?android:colorAccent" gives
    // "attr/colorAccent".
    Pattern ref = Pattern.compile("[@?]android:(?:(attr|color|dimen|drawable|string|style|integer|bool|id|anim|interpolator|layout)/)?([A-Za-z0-9_.]+)");
    // Catches android: attribute names both as XML attributes and inside name="android:…"
    // declarations.
    Pattern attrName = Pattern.compile("(?:name=\"android:|\\sandroid:)([A-Za-z0-9_]+)");
    for (Path d : dirs) {
      for (Path f : xmlFiles(d)) {
        String s = Files.readString(f);
        Matcher m = ref.matcher(s);
        while (m.find()) used.add((m.group(1) == null ? "attr" : m.group(1)) + "/" + m.group(2));
        m = attrName.matcher(s);
        while (m.find()) used.add("attr/" + m.group(1));
      }
    }
    // The loader has no parent, so android.R is looked up in the given jar and not on this
    // program's class path.
    URLClassLoader cl = new URLClassLoader(new URL[] {Paths.get(arg.get("androidJar")).toUri().toURL()}, null);
    StringBuilder pub = new StringBuilder();
    StringBuilder val = new StringBuilder();
    for (String u : used) {
      if (known.contains(u)) continue;
      String type = u.substring(0, u.indexOf('/'));
      String name = u.substring(u.indexOf('/') + 1);
      int id;
      try {
        // Resource names with dots map to underscored fields, e.g. "Theme.Material" is read as
        // Theme_Material; a name with no such class or field is skipped.
        id = cl.loadClass("android.R$" + type).getField(name.replace('.', '_')).getInt(null);
      } catch (ReflectiveOperationException e) {
        continue;
      }
      // The public entry fixes the resource to the id android-all gives it.
      pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
      switch (type) {
        case "attr" -> val.append("  <attr name=\"").append(name).append("\"/>\n");
        // Each value is only a placeholder that gives the name a definition.
        case "color" -> val.append("  <color name=\"").append(name).append("\">#ff000000</color>\n");
        case "dimen" -> val.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n");
        case "style" -> val.append("  <style name=\"").append(name).append("\"/>\n");
        case "integer" -> val.append("  <integer name=\"").append(name).append("\">0</integer>\n");
        case "bool" -> val.append("  <bool name=\"").append(name).append("\">false</bool>\n");
        case "string" -> val.append("  <string name=\"").append(name).append("\"></string>\n");
        default -> val.append("  <item type=\"").append(type).append("\" name=\"").append(name).append("\"/>\n");
      }
    }
    cl.close();
    Path dir = work.resolve("framework-ext");
    Path apk = dir.resolve("android-ext.apk");
    String head = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n";
    boolean changed = writeIfChanged(dir.resolve("res/values/public.xml"), head + pub + "</resources>\n");
    changed |= writeIfChanged(dir.resolve("res/values/values.xml"), head + val + "</resources>\n");
    writeIfChanged(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"android\"/>\n");
    // aapt runs again only when the resource files changed or the apk is missing; -x makes it
    // build an extending package, which holds the framework's ids.
    if (changed || !Files.exists(apk)) {
      run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
          "-S", dir.resolve("res").toString(), "-F", apk.toString()));
    }
    return apk;
  }

  static List<Path> xmlFiles(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.walk(dir)) {
      // Sorting the paths gives the same processing order, and the same extract counters, on every
      // run.
      return s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p)).sorted().collect(Collectors.toList());
    }
  }

  static boolean writeIfChanged(Path f, String content) throws IOException {
    // Returns false when the file already holds exactly this content; the file's timestamp then
    // stays as it was.
    if (Files.exists(f) && Files.readString(f).equals(content)) return false;
    Files.createDirectories(f.getParent());
    Files.writeString(f, content);
    return true;
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : (Iterable<Path>) s::iterator) {
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(t);
        else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /** Copies the generated R sources, touching only files whose content changed (javac stays quiet). */
  static void syncTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : (Iterable<Path>) s::iterator) {
        if (Files.isRegularFile(p)) writeIfChanged(to.resolve(from.relativize(p).toString()), Files.readString(p));
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order deletes children before their parent directories, which Files.delete
      // requires.
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }

  static String output(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    // The exit code is not checked here; only the text output is used.
    p.waitFor();
    return out;
  }

  /** Runs aapt; its known noise about the extension apk's ids is left out of the log. */
  static void run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    for (String line : out.split("\n")) {
      // These lines are dropped only from the log, and the exit code is still checked below.
      if (line.isBlank() || line.contains("is larger than entry count") || line.contains("is beyond type entryCount") || line.contains("Package not found for resource #01")) continue;
      System.out.println(line);
    }
    // The message names the aapt subcommand, e.g. "package".
    if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "): " + cmd.get(1));
  }
}
