#!/usr/bin/env python3
"""The Android steps of the Maven build (run from pom.xml in generate-sources).

1. target/app-src: src/main/java less the files listed in build/excluded.txt (both compilers read it).
2. Each AAR that maven-dependency-plugin copied to target/aars/<scope>: classes.jar and libs/*.jar are
   unpacked into target/classes (test scope: target/test-classes), res/ into target/aar-res.
3. The AAR res folders are fixed up for Debian's aapt v1 (API 29).
4. aapt packages src/main/res with every AAR's res into target/resources.ap_ and writes R; each
   library package gets an R whose nested classes extend the app R's, so library code finds its ids.
5. BuildConfig of the debug build, and Robolectric's test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
PKG = "com.prilerex.yunlive"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def newest(paths):
    m = 0
    for p in paths:
        for d, _, files in os.walk(p) if os.path.isdir(p) else [(os.path.dirname(p), [], [os.path.basename(p)])]:
            for f in files:
                try:
                    m = max(m, os.path.getmtime(os.path.join(d, f)))
                except OSError:
                    pass
    return m


def filtered_sources():
    src = os.path.join(ROOT, "src/main/java")
    out = os.path.join(T, "app-src")
    excluded = set()
    with open(os.path.join(ROOT, "build/excluded.txt")) as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                excluded.add(line)
    wanted = set()
    for d, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(d, name), src)
            if rel not in excluded and not any(rel.startswith(e.rstrip("/") + "/") for e in excluded if e.endswith("/")):
                wanted.add(rel)
    for d, _, files in os.walk(out):
        for name in files:
            rel = os.path.relpath(os.path.join(d, name), out)
            if rel not in wanted:
                os.remove(os.path.join(d, name))
    for rel in wanted:
        s, o = os.path.join(src, rel), os.path.join(out, rel)
        if not os.path.exists(o) or os.path.getmtime(o) != os.path.getmtime(s):
            os.makedirs(os.path.dirname(o), exist_ok=True)
            shutil.copy2(s, o)


def unpack_aars():
    """Returns [(name, res dir or None, package, has R entries)] for the compile/runtime AARs."""
    libs = []
    for scope_dir in sorted(glob.glob(os.path.join(T, "aars", "*"))):
        scope = os.path.basename(scope_dir)
        classes = os.path.join(T, "test-classes" if scope == "test" else "classes")
        for aar in sorted(glob.glob(os.path.join(scope_dir, "*.aar"))):
            name = os.path.basename(aar)[:-4]
            dest = os.path.join(T, "aar-res", name)
            stamp = os.path.join(T, "aar-stamps", name + "." + scope)
            if not os.path.exists(stamp) or os.path.getmtime(stamp) < max(os.path.getmtime(aar), os.path.getmtime(__file__)):
                shutil.rmtree(dest, ignore_errors=True)
                os.makedirs(dest)
                with zipfile.ZipFile(aar) as z:
                    for entry in z.namelist():
                        if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                            jar = os.path.join(dest, entry.replace("/", "_"))
                            with open(jar, "wb") as f:
                                f.write(z.read(entry))
                            with zipfile.ZipFile(jar) as j:
                                for c in j.namelist():
                                    if not c.endswith("/") and not c.startswith("META-INF/") or c.startswith("META-INF/services/"):
                                        j.extract(c, classes)
                                    elif c.startswith("META-INF/") and c.endswith(".kotlin_module"):
                                        # kotlinc finds a library's top-level functions (core-ktx's View
                                        # extensions, ...) only through its module file; named per AAR.
                                        os.makedirs(os.path.join(classes, "META-INF"), exist_ok=True)
                                        with open(os.path.join(classes, "META-INF", name + "." + os.path.basename(c)), "wb") as f:
                                            f.write(j.read(c))
                            os.remove(jar)
                        elif entry.startswith("res/") or entry in ("AndroidManifest.xml", "R.txt"):
                            z.extract(entry, dest)
                fix_res(os.path.join(dest, "res"))
                os.makedirs(os.path.dirname(stamp), exist_ok=True)
                open(stamp, "w").close()
            if scope == "test":
                continue
            manifest = open(os.path.join(dest, "AndroidManifest.xml")).read()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            rtxt = os.path.join(dest, "R.txt")
            has_r = os.path.exists(rtxt) and os.path.getsize(rtxt) > 0
            res = os.path.join(dest, "res")
            libs.append((name, res if os.path.isdir(res) and os.listdir(res) else None, package, has_r))
    return libs


def fix_res(res):
    """Makes an AAR's res/ readable by aapt v1 (GUIDE §8)."""
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    files = glob.glob(os.path.join(res, "*", "*.xml"))
    macros = {}
    texts = {}
    for f in files:
        t = open(f, encoding="utf-8").read()
        if os.path.basename(os.path.dirname(f)).startswith("values"):
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t):
                macros[name] = value
            t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", t)
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', t)
            t = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", t)
            t = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r"\1", t)
            t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        else:
            t = t.replace('="@id/', '="@+id/')
            t = re.sub(r'\s+android:lStar="[^"]*"', "", t)
        texts[f] = t
    for _ in range(10):
        changed = False
        for f, t in texts.items():
            n = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), t)
            if n != t:
                texts[f], changed = n, True
        if not changed:
            break
    for f, t in texts.items():
        open(f, "w", encoding="utf-8").write(t)


def aapt(libs):
    gen = os.path.join(T, "generated-sources", "r")
    ap = os.path.join(T, "resources.ap_")
    res_dirs = [os.path.join(ROOT, "src/main/res")] + [os.path.join(ROOT, "stubs/lib/res")] * os.path.isdir(os.path.join(ROOT, "stubs/lib/res")) \
        + [r for _, r, _, _ in libs if r]
    inputs = res_dirs + [os.path.join(ROOT, "src/main/AndroidManifest.xml"), os.path.join(ROOT, "src/main/assets"), __file__]
    r_java = os.path.join(gen, *PKG.split("."), "R.java")
    if os.path.exists(ap) and os.path.exists(r_java) and os.path.getmtime(ap) > newest(inputs):
        return
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK, "-J", gen, "-F", ap]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    for r in res_dirs:
        cmd += ["-S", r]
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit(p.returncode)
    text = open(r_java).read().replace("public static final class", "public static class")
    open(r_java, "w").write(text)
    types = re.findall(r"public static class (\w+)", text)
    for package in sorted({p for _, _, p, has_r in libs if has_r and p != PKG}):
        d = os.path.join(gen, *package.split("."))
        os.makedirs(d, exist_ok=True)
        body = "".join(f"    public static final class {t} extends {PKG}.R.{t} {{}}\n" for t in types)
        open(os.path.join(d, "R.java"), "w").write(f"package {package};\n\npublic final class R {{\n{body}}}\n")


def build_config():
    d = os.path.join(T, "generated-sources", "r", *PKG.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "BuildConfig.java"), "w").write(
        f"package {PKG};\n\n/** The debug build's BuildConfig, as the Android build would write it. */\n"
        "public final class BuildConfig {\n"
        "    public static final boolean DEBUG = true;\n"
        f"    public static final String APPLICATION_ID = \"{PKG}\";\n"
        "    public static final String BUILD_TYPE = \"debug\";\n"
        "    public static final boolean LogDebug = true;\n"
        "}\n")


def test_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "test_config.properties"), "w").write(
        f"android_merged_manifest={os.path.join(ROOT, 'src/main/AndroidManifest.xml')}\n"
        f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n"
        f"android_custom_package={PKG}\n")


def wechat_sdk_classes():
    """The WeChat SDK's classes are Java 7 (major 51) without stack map frames, which the JVM refuses
    to load (VerifyError); marked Java 6 (50), the JVM verifies them by type inference instead."""
    for f in glob.glob(os.path.join(T, "classes", "com/tencent/mm/opensdk/**/*.class"), recursive=True):
        with open(f, "r+b") as c:
            c.seek(6)
            if c.read(2) == b"\x00\x33":
                c.seek(6)
                c.write(b"\x00\x32")


if __name__ == "__main__":
    # classes of files that left the build must not linger (kotlinc and javac recompile all anyway)
    shutil.rmtree(os.path.join(T, "classes", *PKG.split(".")), ignore_errors=True)
    filtered_sources()
    libs = unpack_aars()
    wechat_sdk_classes()
    aapt(libs)
    build_config()
    test_config()
