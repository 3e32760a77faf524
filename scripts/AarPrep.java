import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Prepares the AARs that maven-dependency-plugin copied to TARGET/aar/{main,test}/*.aar.
 * Run as a single-file program (JDK only, any arch): java AarPrep.java TARGET CLASSES TEST_CLASSES
 *  1. unzips each X.aar into X/ (res/, AndroidManifest.xml, R.txt, classes.jar, libs/);
 *  2. unzips each classes.jar and libs/*.jar into CLASSES (main) or TEST_CLASSES (test):
 *     that is how AAR classes reach javac's and surefire's class paths (Maven puts no .aar there);
 *  3. makes the res/values XML (written by AGP for aapt2) readable by Debian's aapt v1:
 *     - <id name="x"/>  becomes  <item type="id" name="x"/>        (lifecycle 2.3, savedstate 1.1...)
 *     - a repeated <attr name="x"/> inside one <declare-styleable> is dropped ("already been defined")
 *     - <attr name="android:x" format="..."/> inside a <declare-styleable> loses its format: aapt v1
 *       takes it as a redefinition of the framework attribute (constraintlayout 2.0)
 *     - every @+id/x and @id/x used in the AAR's layouts etc. is declared in values/aapt1_ids.xml, since
 *       aapt v1 rejects a forward reference @id/x that precedes its @+id/x (material 1.4)
 */
public class AarPrep {
  public static void main(String[] args) throws Exception {
    Path target = Path.of(args[0]);
    int aars = 0, fixed = 0;
    for (String scope : new String[] {"main", "test"}) {
      Path classes = Path.of(scope.equals("main") ? args[1] : args[2]);
      File[] files = target.resolve("aar").resolve(scope).toFile().listFiles((d, n) -> n.endsWith(".aar"));
      if (files == null) continue;
      for (File aar : files) {
        Path dir = target.resolve("aar").resolve(scope).resolve(aar.getName().replaceFirst("\\.aar$", ""));
        deleteTree(dir);
        unzip(aar.toPath(), dir);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        File[] libs = dir.resolve("libs").toFile().listFiles((d, n) -> n.endsWith(".jar"));
        if (libs != null) for (File l : libs) jars.add(l.toPath());
        for (Path jar : jars) unzip(jar, classes);
        if (Files.isDirectory(dir.resolve("res"))) fixed += fixRes(dir.resolve("res"));
        aars++;
      }
    }
    // classes-only AARs (old support library for arouter-api): classes.jar alone, never over an existing class
    int kept = 0;
    File[] only = target.resolve("aar").resolve("classes-only").toFile().listFiles((d, n) -> n.endsWith(".aar"));
    if (only != null) {
      for (File aar : only) {
        Path dir = target.resolve("aar").resolve("classes-only").resolve(aar.getName().replaceFirst("\\.aar$", ""));
        deleteTree(dir);
        unzip(aar.toPath(), dir);
        if (Files.exists(dir.resolve("classes.jar"))) kept += unzipNoClobber(dir.resolve("classes.jar"), Path.of(args[1]));
        aars++;
      }
    }
    System.out.println("AarPrep: unpacked " + aars + " AARs, rewrote " + fixed + " values file(s), kept "
        + kept + " existing class(es) over classes-only AARs");
  }

  static void unzip(Path zip, Path dest) throws IOException {
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String name = e.getName();
        if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")) continue;
        Path out = dest.resolve(name).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad entry " + name + " in " + zip);
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static int unzipNoClobber(Path zip, Path dest) throws IOException {
    int kept = 0;
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String name = e.getName();
        if (e.isDirectory() || name.startsWith("META-INF/")) continue;
        Path out = dest.resolve(name).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad entry " + name + " in " + zip);
        if (Files.exists(out)) { kept++; continue; }
        Files.createDirectories(out.getParent());
        Files.copy(in, out);
      }
    }
    return kept;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(q);
    }
  }

  // framework attributes newer than Debian's API-29 framework-res (androidx.core 1.9's ColorStateListItem):
  // dropped here so aapt v1 compiles; GenLibR puts them back into the library's styleable with their real id
  static final Set<String> NEWER_FRAMEWORK_ATTRS = Set.of("android:lStar");

  static final Pattern ID_REF = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");

  static int fixRes(Path resDir) throws Exception {
    int changedFiles = 0;
    TreeSet<String> usedIds = new TreeSet<>();
    try (Stream<Path> files = Files.walk(resDir)) {
      for (Path p : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml")
          && !p.getParent().getFileName().toString().startsWith("values"))::iterator) {
        Matcher m = ID_REF.matcher(Files.readString(p, StandardCharsets.UTF_8));
        while (m.find()) usedIds.add(m.group(1));
      }
    }
    if (!usedIds.isEmpty()) {
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      for (String id : usedIds) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
      sb.append("</resources>\n");
      Files.createDirectories(resDir.resolve("values"));
      Files.writeString(resDir.resolve("values").resolve("aapt1_ids.xml"), sb.toString());
    }
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    Transformer tf = TransformerFactory.newInstance().newTransformer();
    tf.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    File[] dirs = resDir.toFile().listFiles(f -> f.isDirectory() && f.getName().startsWith("values"));
    for (File dir : dirs) {
      File[] xmls = dir.listFiles((d, n) -> n.endsWith(".xml"));
      for (File xml : xmls) {
        Document doc = dbf.newDocumentBuilder().parse(xml);
        boolean changed = false;
        Element root = doc.getDocumentElement();
        List<Element> ids = new ArrayList<>();
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
          if (n instanceof Element && ((Element) n).getTagName().equals("id")) ids.add((Element) n);
        }
        for (Element id : ids) {
          Element item = doc.createElement("item");
          item.setAttribute("type", "id");
          item.setAttribute("name", id.getAttribute("name"));
          root.replaceChild(item, id);
          changed = true;
        }
        NodeList styleables = doc.getElementsByTagName("declare-styleable");
        for (int i = 0; i < styleables.getLength(); i++) {
          Element s = (Element) styleables.item(i);
          Set<String> seen = new HashSet<>();
          List<Node> dups = new ArrayList<>();
          for (Node n = s.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ((Element) n).getTagName().equals("attr")) {
              Element a = (Element) n;
              if (!seen.add(a.getAttribute("name")) || NEWER_FRAMEWORK_ATTRS.contains(a.getAttribute("name"))) {
                dups.add(n);
              } else if (a.getAttribute("name").startsWith("android:") && a.hasAttribute("format")) {
                a.removeAttribute("format");
                changed = true;
              }
            }
          }
          for (Node d : dups) { s.removeChild(d); changed = true; }
        }
        if (changed) {
          tf.transform(new DOMSource(doc), new StreamResult(xml));
          changedFiles++;
        }
      }
    }
    return changedFiles;
  }
}
