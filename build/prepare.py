#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root.

1. Copies src/main/java into target/src-main, less the paths in build/left-out.txt, so that
   kotlinc and javac see one and the same set of sources.
2. Unpacks the classes.jar (and libs/*.jar) of each AAR that Maven copied into target/aar:
   main ones into target/classes, test ones (androidx.test) into target/test-classes; keeps
   each AAR's res/ under target/aar-res for aapt.
3. Runs Debian's aapt over src/main/res and the AARs' res against framework-res.apk: R classes
   into target/generated-sources/r, the packaged resources into target/resources.ap_, and
   com/android/tools/test_config.properties for Robolectric.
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


def copy_sources():
    skip = left_out()
    dest = os.path.join(TARGET, 'src-main')
    shutil.rmtree(dest, ignore_errors=True)
    count = 0
    for base, _, files in os.walk(os.path.join(ROOT, SRC)):
        for name in files:
            full = os.path.join(base, name)
            rel = os.path.relpath(full, ROOT)
            if rel in skip or not name.endswith(('.kt', '.java')):
                continue
            out = os.path.join(dest, os.path.relpath(full, os.path.join(ROOT, SRC)))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(full, out)
            count += 1
    print(f'prepare: {count} first-commit sources in the build, {len(skip)} left out')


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
                            if item.endswith('.class'):
                                jar.extract(item, out)
            res = [e for e in aar.namelist() if e.startswith('res/') and not e.endswith('/')]
            if res and not name.startswith(TEST_AARS):
                res_root = os.path.join(TARGET, 'aar-res', stem)
                shutil.rmtree(res_root, ignore_errors=True)
                for e in res:
                    aar.extract(e, res_root)
                manifest = aar.read('AndroidManifest.xml').decode('utf-8', 'replace')
                package = re.search(r'package="([^"]+)"', manifest).group(1)
                res_dirs.append((os.path.join(res_root, 'res'), package))
    return res_dirs


def r_packages():
    """Packages whose R class the first commit's code names (imported, qualified or its own)."""
    packages = set()
    pattern = re.compile(r'(?:import\s+([\w.]+)\.R\b)|(?:\b((?:[a-z_]\w*\.)+)R\.[a-z]+\.)')
    uses_r = re.compile(r'(?<![\w.$])R\.[a-z]+\.')
    for base, _, files in os.walk(os.path.join(ROOT, SRC)):
        for name in files:
            if not name.endswith(('.kt', '.java')) or name.startswith('R$') or name == 'R.java':
                continue
            with open(os.path.join(base, name), encoding='utf-8', errors='replace') as fh:
                text = fh.read()
            for imported, qualified in pattern.findall(text):
                packages.add(imported or qualified.rstrip('.'))
            if uses_r.search(text):
                m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
                if m:
                    packages.add(m.group(1))
    return packages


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
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-S', res]
    for d, _ in aar_res:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-J', gen, '-F', apk, '--extra-packages', ':'.join(sorted(extra))]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    config_dir = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, 'test_config.properties'), 'w') as fh:
        fh.write(f'android_resource_apk={apk}\n'
                 f'android_merged_manifest={manifest}\n'
                 f'android_merged_assets={assets}\n'
                 f'android_custom_package={APP_PACKAGE}\n')
    print(f'prepare: aapt made R for {len(extra) + 1} packages')


def main():
    copy_sources()
    run_aapt(unpack_aars())
    return 0


if __name__ == '__main__':
    sys.exit(main())
