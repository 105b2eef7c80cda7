#!/usr/bin/env python3
"""Links the app's resources with Debian's aapt (v1) the way the Android build would, for Robolectric.

Run by Maven (generate-sources). It
- unpacks every AAR that Maven copied to target/aars: its classes go to target/classes, emptied first
  (Maven puts no AAR on a class path), its res/ is staged with the fix-ups aapt v1 needs;
- writes public.xml from the three given R classes (co.mibevik, pion.tech.commonRes, mirivo.autodimens)
  so every app resource gets the id they name, declares every given R.id, and writes the
  mirivo.autodimens dimens (a dimens-only resource library that is not served: `_12dp`, `_0_5dp`,
  `minus_4dp`, `_14sp` are their own values);
- links all of it into target/resources.ap_ and fails if a given id differs from the linked table;
- writes each AAR's R class from the linked table, and Robolectric's test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
SRC = os.path.join(BASE, "src", "main")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
GIVEN_R = ["co/mibevik/R.java", "pion/tech/commonRes/R.java", "mirivo/autodimens/R.java"]
OWN_PACKAGES = {"co.mibevik", "pion.tech.commonRes", "mirivo.autodimens"}
# aapt v1 knows no res/navigation: the graph is linked as a menu under the navigation type id.
NAV_AS = "menu"


def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.exit("aapt failed: %s\n%s%s" % (" ".join(cmd[:3]), p.stdout[-4000:], p.stderr[-8000:]))
    return p.stdout


def given_ids():
    """(type, name) -> id from the given R classes."""
    ids = {}
    for rel in GIVEN_R:
        kind = None
        for line in open(os.path.join(SRC, "java", rel), encoding="utf-8"):
            m = re.search(r"static final class (\w+)", line)
            if m:
                kind = m.group(1)
            m = re.search(r"public static int (\w+) = (\d+);", line)
            if m:
                ids[(kind, m.group(1))] = int(m.group(2))
    return ids


def unpack_aars():
    """Returns [(package, res dir or None, R.txt path or None)] for each AAR."""
    libs = []
    classes = os.path.join(TARGET, "aar-classes")
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        out = os.path.join(TARGET, "aar", os.path.basename(aar)[:-4])
        if not os.path.exists(os.path.join(out, ".done")):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if n.endswith("/") or (n.startswith("META-INF/") and not n.endswith(".kotlin_module")):
                                continue
                            z.extract(n, classes)
            open(os.path.join(out, ".done"), "w").close()
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, "res")
        rtxt = os.path.join(out, "R.txt")
        libs.append((package, res if os.path.isdir(res) and os.listdir(res) else None,
                     rtxt if os.path.exists(rtxt) and os.path.getsize(rtxt) else None, out))
    # Every build starts from the AARs' classes alone: kapt must not see last build's classes.
    shutil.rmtree(os.path.join(TARGET, "classes"), ignore_errors=True)
    shutil.copytree(classes, os.path.join(TARGET, "classes"))
    return libs


def fix_library_values(text):
    """Rewrites what aapt v1 can't read in AAR values files (macros are expanded by the caller)."""
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
    text = re.sub(r'<attr format="[^"]+" (name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'(<attr name="android:[^"]+") format="[^"]+"', r"\1", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    return text


def stage_library_res(libs):
    dirs = []
    for package, res, _, out in libs:
        if not res:
            continue
        staged = os.path.join(out, "res-staged")
        if not os.path.exists(staged):
            shutil.copytree(res, staged)
            files = glob.glob(os.path.join(staged, "*", "*.xml"))
            macros, fractions = {}, set()
            for f in glob.glob(os.path.join(staged, "values*", "*.xml")):
                text = open(f, encoding="utf-8").read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
                fractions.update(re.findall(r'<dimen name="([^"]+)">[\d.]+%</dimen>', text))
            for f in files:
                text = open(f, encoding="utf-8").read()
                for _ in range(3):
                    text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
                text = re.sub(r"@dimen/(\w+)", lambda m: ("@fraction/" if m.group(1) in fractions else "@dimen/") + m.group(1), text)
                if os.path.basename(os.path.dirname(f)).startswith("values"):
                    text = fix_library_values(text)
                else:  # aapt v1 rejects @id/x before the @+id/x that defines it
                    text = text.replace('"@id/', '"@+id/')
                open(f, "w", encoding="utf-8").write(text)
        dirs.append(staged)
    return dirs


def framework_extra():
    """An apk that declares the framework resources newer than Debian's framework-res.apk (API 29)
    with their real ids, read from android-all's android.R."""
    apk = os.path.join(TARGET, "android-extra.apk")
    if os.path.exists(apk):
        return apk
    jar = glob.glob(os.path.expanduser(
        "~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar"))[0]
    known = set(re.findall(r"resource 0x[0-9a-f]+ android:(\w+/[\w.]+)", run(["aapt", "dump", "resources", FRAMEWORK])))
    work = os.path.join(TARGET, "android-extra")
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(os.path.join(work, "res", "values"))
    publics, defs = [], []
    for kind in ["attr", "color", "dimen", "string", "style", "id", "integer", "bool", "drawable"]:
        dump = subprocess.run(["javap", "-cp", jar, "-constants", "android.R$" + kind],
                              capture_output=True, text=True).stdout
        for name, value in re.findall(r"public static final int (\w+) = (-?\d+);", dump):
            xml_name = name.replace("_", ".") if kind == "style" else name
            if "%s/%s" % (kind, xml_name) in known:
                continue
            publics.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, xml_name, int(value) & 0xffffffff))
            defs.append({
                "attr": '<attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>',
                "color": '<color name="%s">#ff808080</color>', "dimen": '<dimen name="%s">0dp</dimen>',
                "string": '<string name="%s"></string>', "style": '<style name="%s"/>',
                "id": '<item type="id" name="%s"/>', "integer": '<integer name="%s">0</integer>',
                "bool": '<bool name="%s">false</bool>', "drawable": '<drawable name="%s">#00000000</drawable>',
            }[kind] % xml_name)
    open(os.path.join(work, "res", "values", "public.xml"), "w").write(
        "<resources>\n%s\n%s\n</resources>\n" % ("\n".join(defs), "\n".join(publics)))
    open(os.path.join(work, "AndroidManifest.xml"), "w").write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run(["aapt", "package", "-f", "-x", "-M", os.path.join(work, "AndroidManifest.xml"),
         "-S", os.path.join(work, "res"), "-F", apk])
    return apk


def stage_app_res(ids):
    staged = os.path.join(TARGET, "res-app")
    shutil.rmtree(staged, ignore_errors=True)
    shutil.copytree(os.path.join(SRC, "res"), staged)
    nav = os.path.join(staged, "navigation")
    if os.path.isdir(nav):
        os.makedirs(os.path.join(staged, NAV_AS), exist_ok=True)
        for f in os.listdir(nav):
            shutil.move(os.path.join(nav, f), os.path.join(staged, NAV_AS, f))
        os.rmdir(nav)
    for f in glob.glob(os.path.join(staged, "*", "*.xml")):
        text = open(f, encoding="utf-8").read()
        if "@navigation/" in text:
            open(f, "w", encoding="utf-8").write(text.replace("@navigation/", "@%s/" % NAV_AS))
    # What the app's res defines, to give the given ids only to resources that exist.
    present = set()
    for d in os.listdir(staged):
        kind = d.split("-")[0]
        for f in os.listdir(os.path.join(staged, d)):
            if kind == "values":
                text = open(os.path.join(staged, d, f), encoding="utf-8").read()
                for tag, name in re.findall(r'<(string|color|dimen|style|integer|bool|array|string-array)\s+name="([^"]+)"', text):
                    present.add((tag, name))
            else:
                present.add(("navigation" if kind == NAV_AS else kind, f.split(".")[0]))
    values = os.path.join(staged, "values")
    os.makedirs(values, exist_ok=True)
    dimens = []
    for (kind, name), _ in sorted(ids.items()):
        m = re.fullmatch(r"(minus)?_?(\d+)(_5)?(dp|sp)", name) if kind == "dimen" else None
        if m and (kind, name) not in present:
            dimens.append('<dimen name="%s">%s%s%s%s</dimen>' % (
                name, "-" if m.group(1) else "", m.group(2), ".5" if m.group(3) else "", m.group(4)))
            present.add((kind, name))
    if ("string", "dimenFileName") not in present:
        dimens.append('<string name="dimenFileName">dimens</string>')
        present.add(("string", "dimenFileName"))
    publics, declared, missing = [], [], []
    for (kind, name), value in sorted(ids.items()):
        name = name.replace("_", ".") if kind == "style" else name
        if kind == "id":
            declared.append('<item type="id" name="%s"/>' % name)
        elif (kind, name) not in present:
            missing.append("%s/%s" % (kind, name))
            continue
        publics.append('<public type="%s" name="%s" id="0x%08x"/>' % (
            NAV_AS if kind == "navigation" else kind, name, value))
    open(os.path.join(values, "zz_generated.xml"), "w", encoding="utf-8").write(
        "<resources>\n%s\n%s\n%s\n</resources>\n" % ("\n".join(dimens), "\n".join(declared), "\n".join(publics)))
    return staged, missing


def read_rtxt(path):
    table = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_library_r(libs, table):
    out = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(out, ignore_errors=True)
    entries = {}
    for package, _, rtxt, _ in libs:
        if not rtxt or package in OWN_PACKAGES:
            continue
        for key, (jtype, _) in read_rtxt(rtxt).items():
            entries.setdefault(package, {})[key] = jtype
    for package, keys in entries.items():
        kinds = {}
        for (kind, name), jtype in sorted(keys.items()):
            found = table.get((kind, name))
            if jtype == "int[]":
                value = found[1] if found and found[0] == "int[]" else "{ }"
                kinds.setdefault(kind, []).append("public static int[] %s = %s;" % (name, value))
            else:
                value = found[1] if found and found[0] == "int" else "0"
                kinds.setdefault(kind, []).append("public static int %s = %s;" % (name, value))
        body = "".join("  public static final class %s {\n    %s\n  }\n" % (k, "\n    ".join(v)) for k, v in kinds.items())
        d = os.path.join(out, *package.split("."))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, "R.java"), "w", encoding="utf-8").write(
            "package %s;\n\npublic final class R {\n%s}\n" % (package, body))


def main():
    ids = given_ids()
    libs = unpack_aars()
    lib_res = stage_library_res(libs)
    extra = framework_extra()
    app_res, missing = stage_app_res(ids)
    out_r = os.path.join(TARGET, "r-txt")
    os.makedirs(out_r, exist_ok=True)
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "--non-constant-id",
           "-M", os.path.join(SRC, "AndroidManifest.xml"), "-I", FRAMEWORK, "-I", extra, "-F", apk,
           "-J", out_r, "--output-text-symbols", out_r, "-S", app_res]
    if os.path.isdir(os.path.join(SRC, "assets")):
        cmd += ["-A", os.path.join(SRC, "assets")]
    for d in lib_res:
        cmd += ["-S", d]
    run(cmd)
    table = read_rtxt(os.path.join(out_r, "R.txt"))
    linked = {(NAV_AS if k == "navigation" else k, n): v for (k, n), v in ids.items()}
    wrong = ["%s/%s: given 0x%08x, linked %s" % (k[0], k[1], v, table[k][1])
             for k, v in linked.items() if k in table and int(table[k][1], 16) != v]
    if wrong:
        sys.exit("resource ids differ from the given R classes:\n" + "\n".join(sorted(wrong)))
    if missing:
        print("link_resources: %d resources of the given R classes are not in res/" % len(missing))
    write_library_r(libs, table)
    config = os.path.join(TARGET, "classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=co.mibevik\n" % (
            os.path.join(SRC, "AndroidManifest.xml"), apk))


main()
