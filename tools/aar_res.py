#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root.

1. Stages the sources to compile: src/main/java less the paths in excluded-sources.txt, and stubs/,
   as links under target/src-included.
2. Puts every AAR's classes (classes.jar, libs/*.jar) into target/classes (Maven puts no AAR on a class path).
3. Makes the resources with Debian's aapt (v1): the app's src/main/res first, then each AAR's res, linked
   against framework-res.apk and a small supplement of the newer framework attrs and colours that the
   libraries name (read from android-all). aapt v1 lacks some newer res syntax; the filters below rewrite it.
4. Writes the R classes (final ids) for the app's packages and for every library package from aapt's R.txt,
   and Robolectric's test_config.properties, which points it at the manifest and target/resources.ap_.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, "target")
WORK = os.path.join(T, "aar-res")
CLASSES = os.path.join(T, "classes")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["com.eltara.ma.app", "ma.inwi.selfcaremobile"]
ANDROID_ALL = next((a.split("=", 1)[1] for a in sys.argv[1:] if a.startswith("--android-all=")), "")


def stage_sources():
    excluded = set()
    if os.path.exists("excluded-sources.txt"):
        for line in open("excluded-sources.txt"):
            line = line.strip()
            if line and not line.startswith("#"):
                excluded.add(line)
    out = os.path.join(T, "src-included")
    shutil.rmtree(out, ignore_errors=True)
    for base, prefix in (("src/main/java", ""), ("stubs", "_stubs/")):
        for d, _, files in os.walk(base):
            for f in files:
                p = os.path.join(d, f)
                if not f.endswith((".kt", ".java")) or p in excluded:
                    continue
                dst = os.path.join(out, prefix + os.path.relpath(p, base))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(os.path.join(ROOT, p), dst)
    os.makedirs(out, exist_ok=True)


def unpack_aars():
    """Classes into target/classes (first AAR wins), res/assets/R.txt/package into WORK/<aar>/."""
    libs = []
    stamps = os.path.join(CLASSES, ".aar-unpacked")
    os.makedirs(stamps, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(T, "aar-files", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        dst = os.path.join(WORK, name)
        with zipfile.ZipFile(aar) as z:
            if not os.path.exists(os.path.join(stamps, name)):
                for entry in z.namelist():
                    if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        with z.open(entry) as jar, zipfile.ZipFile(jar) as jz:
                            for e in jz.infolist():
                                n = e.filename
                                if e.is_dir() or n.endswith("module-info.class") or re.match(r"META-INF/.*\.(SF|RSA|DSA)$", n):
                                    continue
                                target = os.path.join(CLASSES, n)
                                if not os.path.exists(target):
                                    os.makedirs(os.path.dirname(target), exist_ok=True)
                                    with jz.open(e) as src, open(target, "wb") as out:
                                        shutil.copyfileobj(src, out)
                open(os.path.join(stamps, name), "w").close()
            shutil.rmtree(dst, ignore_errors=True)
            os.makedirs(dst)
            for entry in z.namelist():
                if entry.startswith(("res/", "assets/")) and not entry.endswith("/") or entry in ("R.txt", "AndroidManifest.xml"):
                    z.extract(entry, dst)
        package = re.search(r'package="([^"]+)"', open(os.path.join(dst, "AndroidManifest.xml"), encoding="utf-8").read()).group(1)
        rtxt = os.path.join(dst, "R.txt")
        libs.append((name, package, dst, os.path.exists(rtxt) and os.path.getsize(rtxt) > 0))
    return libs


def stage_app_res():
    """aapt v1 has no navigation type: navigation graphs go in as xml, and R gets a navigation class."""
    dst = os.path.join(WORK, "_app-res")
    shutil.rmtree(dst, ignore_errors=True)
    os.makedirs(dst)
    navigation = set()
    if os.path.isdir("src/main/res"):
        for d in os.listdir("src/main/res"):
            target = d.replace("navigation", "xml", 1) if d.startswith("navigation") else d
            shutil.copytree(os.path.join("src/main/res", d), os.path.join(dst, target), dirs_exist_ok=True)
            if d.startswith("navigation"):
                navigation.update(f.rsplit(".", 1)[0] for f in os.listdir(os.path.join("src/main/res", d)))
    for f in glob.glob(os.path.join(dst, "**", "*.xml"), recursive=True):
        text = open(f, encoding="utf-8").read()
        if "@navigation/" in text:
            open(f, "w", encoding="utf-8").write(text.replace("@navigation/", "@xml/"))
    return dst, navigation


SHORT_TAGS = "id|font|layout|menu|raw|xml|anim|animator|interpolator|mipmap|transition"


def filter_res(res_dirs):
    """Rewrites what aapt v1 cannot read: <macro>, <id>-style short tags, fraction dimens,
    formats on android: attrs in styleables, and forward @id references outside values."""
    macros = {}
    files = []
    for res in res_dirs:
        for f in glob.glob(os.path.join(res, "*", "*.xml")):
            files.append(f)
            if os.path.basename(os.path.dirname(f)).startswith("values"):
                for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', open(f, encoding="utf-8").read(), re.S):
                    macros[m.group(1)] = m.group(2).strip()
    macro_ref = re.compile(r"@macro/([A-Za-z0-9_.]+)")
    for f in files:
        text = open(f, encoding="utf-8").read()
        new = text
        for _ in range(5):
            new = macro_ref.sub(lambda m: macros.get(m.group(1), m.group(0)), new)
        if os.path.basename(os.path.dirname(f)).startswith("values"):
            new = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', "", new, flags=re.S)
            new = re.sub(r"<(" + SHORT_TAGS + r")(\s[^>]*?)(/?)>", r'<item type="\1"\2\3>', new)
            new = re.sub(r"</(" + SHORT_TAGS + r")>", "</item>", new)
            new = re.sub(r'<dimen(\s+name="[^"]+")\s*>([^<]*%)</dimen>', r'<item\1 type="dimen">\2</item>', new)
            new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r"<attr \1", new)
            new = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
        else:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(f, "w", encoding="utf-8").write(new)


def framework_supplement():
    """The attrs and colours of android-all (API 35) that API 29's framework-res.apk lacks, with their real ids."""
    out = os.path.join(WORK, "framework-sup.apk")
    have = set(re.findall(r"spec resource 0x[0-9a-f]+ android:(\w+/\w+):",
                          subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout))
    entries = []
    for cls, usual in (("attr", 0x01), ("color", 0x06)):
        javap = subprocess.run(["javap", "-constants", "-classpath", ANDROID_ALL, "android.R$" + cls],
                               capture_output=True, text=True).stdout
        for name, value in re.findall(r"public static final int (\w+) = (-?\d+);", javap):
            value = int(value) & 0xFFFFFFFF
            if f"{cls}/{name}" not in have and (value >> 16) & 0xFF == usual:
                entries.append((cls, name, value))
    sup = os.path.join(WORK, "framework-sup")
    shutil.rmtree(sup, ignore_errors=True)
    os.makedirs(os.path.join(sup, "res", "values"))
    with open(os.path.join(sup, "res", "values", "values.xml"), "w") as v, \
            open(os.path.join(sup, "res", "values", "public.xml"), "w") as p:
        v.write("<resources>\n")
        p.write("<resources>\n")
        for cls, name, value in entries:
            v.write(f'  <attr name="{name}"/>\n' if cls == "attr" else f'  <color name="{name}">#ff000000</color>\n')
            p.write(f'  <public type="{cls}" name="{name}" id="0x{value:08x}"/>\n')
        v.write("</resources>\n")
        p.write("</resources>\n")
    with open(os.path.join(sup, "AndroidManifest.xml"), "w") as m:
        m.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(sup, "AndroidManifest.xml"),
                    "-S", os.path.join(sup, "res"), "-F", out], check=True, capture_output=True)
    return out


def run_aapt(app_res, libs, sup):
    assets = os.path.join(WORK, "_assets")
    shutil.rmtree(assets, ignore_errors=True)
    for src in ["src/main/assets"] + [os.path.join(d, "assets") for _, _, d, _ in libs]:
        if os.path.isdir(src):
            shutil.copytree(src, assets, dirs_exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--min-sdk-version", "24",
           "--target-sdk-version", "34", "-M", "src/main/AndroidManifest.xml", "-S", app_res]
    for _, _, d, _ in libs:
        if os.path.isdir(os.path.join(d, "res")):
            cmd += ["-S", os.path.join(d, "res")]
    gen = os.path.join(WORK, "_aapt-gen")
    os.makedirs(gen, exist_ok=True)
    cmd += ["-I", sup, "-I", FRAMEWORK, "-J", gen, "--output-text-symbols", WORK,
            "-F", os.path.join(T, "resources.ap_")]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    open(os.path.join(WORK, "aapt.cmd"), "w").write(" ".join(cmd) + "\n")
    r = subprocess.run(cmd, capture_output=True, text=True)
    errors = [l for l in r.stderr.splitlines() if "entry count inconsistent" not in l and "beyond type entryCount" not in l]
    if r.returncode != 0:
        sys.exit("aapt failed:\n" + "\n".join(errors))


def read_rtxt(path):
    symbols = []
    for line in open(path, encoding="utf-8"):
        m = re.match(r"(int\[\]|int) (\w+) (\w+) (.*)", line.strip())
        if m:
            symbols.append(m.groups())
    return symbols


def write_r(package, symbols, gen, navigation=()):
    types = {}
    for kind, rtype, name, value in symbols:
        types.setdefault(rtype, []).append((kind, name, value))
        if rtype == "xml" and name in navigation:
            types.setdefault("navigation", []).append((kind, name, value))
    lines = [f"package {package};", "", "public final class R {"]
    for rtype in sorted(types):
        lines.append(f"  public static final class {rtype} {{")
        for kind, name, value in types[rtype]:
            if kind == "int[]":
                lines.append(f"    public static final int[] {name} = {{{value.strip('{} ')}}};")
            else:
                lines.append(f"    public static final int {name} = {value};")
        lines.append("  }")
    lines.append("}")
    d = os.path.join(gen, *package.split("."))
    os.makedirs(d, exist_ok=True)
    path = os.path.join(d, "R.java")
    open(path, "w", encoding="utf-8").write("\n".join(lines) + "\n")
    return path


def make_r(libs, navigation):
    app = read_rtxt(os.path.join(WORK, "R.txt"))
    table = {(rtype, name): (kind, rtype, name, value) for kind, rtype, name, value in app}
    gen = os.path.join(T, "generated-r")
    shutil.rmtree(gen, ignore_errors=True)
    sources = [write_r(p, app, gen, navigation) for p in APP_PACKAGES]
    done = set(APP_PACKAGES)
    for _, package, d, has_r in libs:
        if has_r and package not in done:
            done.add(package)
            own = [table[(rtype, name)] for _, rtype, name, _ in read_rtxt(os.path.join(d, "R.txt")) if (rtype, name) in table]
            sources.append(write_r(package, own, gen))
    subprocess.run(["javac", "--release", "17", "-nowarn", "-d", CLASSES] + sources, check=True)


def write_test_config():
    d = os.path.join(CLASSES, "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={os.path.join(ROOT, 'src/main/AndroidManifest.xml')}\n")
        f.write(f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n")
        f.write(f"android_custom_package={APP_PACKAGES[0]}\n")


if __name__ == "__main__":
    os.makedirs(WORK, exist_ok=True)
    stage_sources()
    libs = unpack_aars()
    app_res, navigation = stage_app_res()
    filter_res([app_res] + [os.path.join(d, "res") for _, _, d, _ in libs if os.path.isdir(os.path.join(d, "res"))])
    run_aapt(app_res, libs, framework_supplement())
    make_r(libs, navigation)
    write_test_config()
