#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root.

1. Copies src/main/java into target/src-main and stubs/ into target/stubs, less the paths in
   build/left-out.txt, so that kotlinc and javac see one and the same set of sources.
2. Unpacks the classes.jar (and libs/*.jar) of each AAR that Maven copied into target/aar:
   main ones into target/classes, test ones (androidx.test) into target/test-classes; keeps
   each AAR's res/ under target/aar-res for aapt.
3. Runs Debian's aapt2 over src/main/res and the AARs' res against framework-res.apk: R classes
   into target/generated-sources/r, the packaged resources into target/resources.ap_, and
   com/android/tools/test_config.properties for Robolectric. Writes target/test-classes/
   robolectric.properties from src/test/robolectric.properties, registering only the shadows in
   the build. The app's R is aapt's; the R of
   each other package that the code or an AAR names extends its nested classes, so that every
   package sees the same ids.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
TARGET = os.path.join(ROOT, 'target')
SRC = 'src/main/java'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
TEST_AARS = ('monitor-', 'espresso-')
APP_PACKAGE = 'com.tencent.wemeet.app'


def left_out():
    path = os.path.join(ROOT, 'build', 'left-out.txt')
    if not os.path.exists(path):
        return set()
    with open(path) as fh:
        return {l.strip() for l in fh if l.strip() and not l.startswith('#')}


def copy_sources(src, dest_name, skip):
    dest = os.path.join(TARGET, dest_name)
    shutil.rmtree(dest, ignore_errors=True)
    count = 0
    for base, _, files in os.walk(os.path.join(ROOT, src)):
        for name in files:
            full = os.path.join(base, name)
            rel = os.path.relpath(full, ROOT)
            if rel in skip or not name.endswith(('.kt', '.java')):
                continue
            out = os.path.join(dest, os.path.relpath(full, os.path.join(ROOT, src)))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(full, out)
            count += 1
    return count


def old_aapt_values(path):
    """Debian's aapt (v1) reads no <id> tag and no attr named twice in one declare-styleable."""
    with open(path, encoding='utf-8') as fh:
        text = fh.read()
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

    def dedupe(match):
        seen = set()

        def keep(attr):
            name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            return attr.group(0)
        return re.sub(r'<attr name="[^"]+"[^>]*?(?:/>|>.*?</attr>)', keep, match.group(0), flags=re.S)
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)
    with open(path, 'w', encoding='utf-8') as fh:
        fh.write(text)


def unpack_aars():
    aar_dir = os.path.join(TARGET, 'aar')
    res_dirs = []
    if not os.path.isdir(aar_dir):
        return res_dirs
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith('.aar'):
            continue
        out = os.path.join(TARGET, 'test-classes' if name.startswith(TEST_AARS) else 'classes')
        stem = name[:-4]
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with aar.open(entry) as jar_fh, zipfile.ZipFile(jar_fh) as jar:
                        for item in jar.namelist():
                            if item.endswith(('.class', '.kotlin_module')):
                                jar.extract(item, out)
            res = [e for e in aar.namelist() if e.startswith('res/') and not e.endswith('/')]
            if res and not name.startswith(TEST_AARS):
                res_root = os.path.join(TARGET, 'aar-res', stem)
                shutil.rmtree(res_root, ignore_errors=True)
                for e in res:
                    aar.extract(e, res_root)
                    if re.match(r'res/values[^/]*/[^/]+\.xml$', e):
                        old_aapt_values(os.path.join(res_root, e))
                manifest = aar.read('AndroidManifest.xml').decode('utf-8', 'replace')
                package = re.search(r'package="([^"]+)"', manifest).group(1)
                res_dirs.append((os.path.join(res_root, 'res'), package))
    return res_dirs


def r_packages():
    """Packages whose R class the first commit's code names: imported, qualified, or the file's own
    package where it uses a bare R that it does not import."""
    packages = set()
    imported = re.compile(r'^import\s+([\w.]+)\.R\b(\s+as\s+\w+)?', re.M)
    qualified = re.compile(r'\b((?:[a-z_]\w*\.)+)R\.[a-z]+\.')
    bare = re.compile(r'(?<![\w.$])R\.[a-z]+\.')
    for base, _, files in os.walk(os.path.join(ROOT, SRC)):
        for name in files:
            if not name.endswith(('.kt', '.java')) or name.startswith('R$') or name == 'R.java':
                continue
            with open(os.path.join(base, name), encoding='utf-8', errors='replace') as fh:
                text = fh.read()
            plain_import = False
            for package, alias in imported.findall(text):
                packages.add(package)
                plain_import = plain_import or not alias
            packages.update(q.rstrip('.') for q in qualified.findall(text))
            if not plain_import and bare.search(text):
                m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
                if m:
                    packages.add(m.group(1))
    return {p for p in packages if p != 'android' and not p.startswith('android.')}


def write_package_rs(gen, packages):
    """aapt writes the app's R; every other package's R names the same ids through subclasses."""
    app_r = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    with open(app_r) as fh:
        text = fh.read()
    text = text.replace('public static final class ', 'public static class ')
    with open(app_r, 'w') as fh:
        fh.write(text)
    types = re.findall(r'public static class (\w+) \{', text)
    for package in packages:
        path = os.path.join(gen, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        body = ''.join(f'    public static final class {t} extends {APP_PACKAGE}.R.{t} {{}}\n' for t in types)
        with open(path, 'w') as fh:
            fh.write(f'package {package};\n\npublic final class R {{\n{body}}}\n')


def run_aapt(aar_res):
    manifest = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    res = os.path.join(ROOT, 'src/main/res')
    if not (os.path.exists(manifest) and os.path.isdir(res)):
        print('prepare: no manifest or res yet, aapt skipped')
        return
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = (r_packages() | {p for _, p in aar_res}) - {APP_PACKAGE}
    apk = os.path.join(TARGET, 'resources.ap_')
    # aapt2 (from the same Debian package): aapt v1 aborts with "First type is not attr!" unless
    # attr is type 0x01, and values/public.xml keeps the first commit's ids (anim 0x7f01, attr 0x7f04).
    work = os.path.join(TARGET, 'aapt2')
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(work)
    cmd = ['aapt2', 'link', '--auto-add-overlay', '--no-version-vectors', '--manifest', manifest,
           '-I', FRAMEWORK, '--java', gen, '-o', apk]
    for i, d in enumerate([d for d, _ in aar_res] + [res]):  # later overlays win: the app's res last
        flat = os.path.join(work, f'{i:02d}.zip')
        subprocess.run(['aapt2', 'compile', '--dir', d, '-o', flat], check=True)
        cmd += ['-R', flat]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    write_package_rs(gen, extra)
    config_dir = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, 'test_config.properties'), 'w') as fh:
        fh.write(f'android_resource_apk={apk}\n'
                 f'android_merged_manifest={manifest}\n'
                 f'android_merged_assets={assets}\n'
                 f'android_custom_package={APP_PACKAGE}\n')
    print(f'prepare: aapt made R for {len(extra) + 1} packages')


def robolectric_properties(skip):
    """src/test/robolectric.properties, less the shadows whose stand-in is on the left-out list."""
    with open(os.path.join(ROOT, 'src/test/robolectric.properties')) as fh:
        text = fh.read()

    def built(match):
        names = [n for n in match.group(1).split(',')
                 if n and 'stubs/' + n.replace('.', '/') + '.java' not in skip]
        return 'shadows=' + ','.join(names)
    text = re.sub(r'^shadows=(.*)$', built, text, flags=re.M)
    os.makedirs(os.path.join(TARGET, 'test-classes'), exist_ok=True)
    with open(os.path.join(TARGET, 'test-classes', 'robolectric.properties'), 'w') as fh:
        fh.write(text)


def main():
    skip = left_out()
    count = copy_sources(SRC, 'src-main', skip)
    copy_sources('stubs', 'stubs', skip)
    robolectric_properties(skip)
    print(f'prepare: {count} first-commit sources in the build, {len(skip)} paths left out')
    run_aapt(unpack_aars())
    return 0


if __name__ == '__main__':
    sys.exit(main())
