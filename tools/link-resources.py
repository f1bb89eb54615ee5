#!/usr/bin/env python3
"""Build step run by Maven (generate-sources).

Puts the AARs' classes on the class path (target/classes), brings their resources into the form
that Debian's aapt (v1) reads, and links the app's resources with them against the framework's
resources: R.java for the app and for every library package, and the resource package that
Robolectric loads (named in com/android/tools/test_config.properties).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

framework = sys.argv[1]
target = sys.argv[2] if len(sys.argv) > 2 else "target"
gen = f"{target}/generated-sources/r"
# libraries whose classes are needed but whose resources repeat androidx's under the same names
CLASSES_ONLY = {"com.android.support.support-compat", "com.android.support.customview"}
# framework attributes newer than Android 10: a styleable keeps its R field (Name_android_x)
# through an attribute of the library's own, named android_x
NEWER_ANDROID_ATTRS = ["lStar"]
os.makedirs(f"{target}/classes", exist_ok=True)
os.makedirs(f"{target}/test-classes/com/android/tools", exist_ok=True)


def values_for_aapt1(text):
    """Rewrites what newer AAPT2-era values files say in the words aapt v1 knows."""
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<macro\b[^>]*?(/>|>.*?</macro>)", "", text, flags=re.S)
    # a <dimen> element may not hold a fraction in aapt v1; the <item type="dimen"> form may
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)

    for attr in NEWER_ANDROID_ATTRS:
        if f'<attr name="android:{attr}"/>' in text:
            text = text.replace(f'<attr name="android:{attr}"/>', f'<attr name="android_{attr}"/>')
            text = text.replace("</resources>", f'<attr name="android_{attr}" format="float"/></resources>', 1)

    def dedupe(match):
        seen, out = set(), []
        for line in match.group(0).split("\n"):
            name = re.search(r"<attr name=\"([^\"]+)\"\s*/>", line)
            if name and name.group(1) in seen:
                continue
            if name:
                seen.add(name.group(1))
            out.append(line)
        return "\n".join(out)
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe, text, flags=re.S)


res_dirs, packages = [], []
for aar in sorted(glob.glob(f"{target}/aar-files/*.aar")):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(z.open(entry)) as jar:
                    for member in jar.namelist():
                        if not member.startswith("META-INF/") and not member.endswith("/"):
                            jar.extract(member, f"{target}/classes")
        manifest = z.read("AndroidManifest.xml").decode() if "AndroidManifest.xml" in z.namelist() else ""
        package = re.search(r'package="([^"]+)"', manifest)
        if package:
            packages.append(package.group(1))
        if name in CLASSES_ONLY:
            continue
        macros = {}
        for entry in z.namelist():
            if entry.startswith("res/values") and entry.endswith(".xml"):
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(entry).decode()))
        out = f"{target}/aar-res/{name}"
        shutil.rmtree(out, ignore_errors=True)
        for entry in z.namelist():
            if not entry.startswith("res/") or entry.endswith("/"):
                continue
            level = re.search(r"-v(\d+)/", entry)
            if level and int(level.group(1)) > 29:
                continue  # the framework resources that aapt links against are Android 10's
            path = os.path.join(out, entry[4:])
            os.makedirs(os.path.dirname(path), exist_ok=True)
            data = z.read(entry)
            if entry.endswith(".xml"):
                text = re.sub(r"@macro/([A-Za-z0-9_]+)", lambda m: macros[m.group(1)], data.decode())
                if entry.startswith("res/values"):
                    data = values_for_aapt1(text).encode()
                else:
                    data = text.replace('"@id/', '"@+id/').encode()
            with open(path, "wb") as f:
                f.write(data)
        if os.path.isdir(out):
            res_dirs += ["-S", out]

os.makedirs(gen, exist_ok=True)
assets = "src/main/assets"
if not os.path.isdir(assets):
    assets = f"{target}/assets"
    os.makedirs(assets, exist_ok=True)
subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", *res_dirs,
                "-A", assets, "-I", framework, "-J", gen,
                "--extra-packages", ":".join(p for p in packages if p != "com.app.twoway"),
                "-F", f"{target}/resources.ap_"], check=True)
here = os.getcwd()
with open(f"{target}/test-classes/com/android/tools/test_config.properties", "w") as f:
    f.write(f"android_merged_manifest={here}/src/main/AndroidManifest.xml\n"
            f"android_merged_assets={os.path.join(here, assets)}\n"
            f"android_resource_apk={os.path.join(here, target)}/resources.ap_\n"
            "android_custom_package=com.app.twoway\n")
