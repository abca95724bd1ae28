#!/usr/bin/env python3
"""Prepares the Android side of the Maven build (see pom.xml): unpacks the AAR libraries, compiles the
resources with Debian's aapt into R classes and a resource apk, and writes Robolectric's test config.

usage: android.py BASEDIR BUILDDIR
"""
import os, re, shutil, subprocess, sys, zipfile

base, out = sys.argv[1], sys.argv[2]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def rewrite_res(src, dest):
    """Copies an AAR's res folder with the aapt2-only syntax rewritten for aapt v1."""
    for folder, _, files in os.walk(src):
        target = os.path.join(dest, os.path.relpath(folder, src))
        os.makedirs(target, exist_ok=True)
        for name in files:
            data = open(os.path.join(folder, name), 'rb').read()
            if name.endswith('.xml'):
                text = data.decode('utf-8')
                if os.path.basename(folder).startswith('values'):
                    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    text = re.sub(r'<attr [^>]*name="android:[^>]*>',
                                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
                else:
                    text = re.sub(r'@id/', '@+id/', text)
                data = text.encode('utf-8')
            open(os.path.join(target, name), 'wb').write(data)


def unpack(aar, classes, res_root):
    """Puts an AAR's classes (and libs/*.jar) into the classes folder; answers its package and res."""
    name = os.path.basename(aar)[:-4]
    own = []
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with z.open(entry) as jar, zipfile.ZipFile(jar) as j:
                    j.extractall(classes)
                    own += [os.path.join(classes, n) for n in j.namelist() if n.endswith('.class')]
        package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
        res = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')]
        uses_r = package.replace('.', '/') + '/R$' if res else None
        if res:
            z.extractall(os.path.join(out, 'aar-raw', name), res)
            rewrite_res(os.path.join(out, 'aar-raw', name, 'res'), os.path.join(res_root, name))
        return package, (os.path.join(res_root, name) if res else None), uses_r, own


def main():
    src = os.path.join(out, 'generated-sources', 'r')
    shutil.rmtree(src, ignore_errors=True)
    os.makedirs(src)
    res_root = os.path.join(out, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    shutil.rmtree(os.path.join(out, 'aar-raw'), ignore_errors=True)
    main_aars = set(os.listdir(os.path.join(out, 'aar', 'main')))
    packages, res_dirs = [], []
    for aar in sorted(os.listdir(os.path.join(out, 'aar', 'all'))):
        path = os.path.join(out, 'aar', 'all', aar)
        classes = os.path.join(out, 'classes' if aar in main_aars else 'test-classes')
        package, res, uses_r, own = unpack(path, classes, res_root)
        if aar in main_aars and res:
            res_dirs.append(res)
            # Only the packages whose bytecode (in any of its folders) reads their own R get an R class.
            if any(uses_r.encode() in open(f, 'rb').read() for f in own):
                packages.append(package)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-S', os.path.join(base, 'src/main/res')]
    for res in res_dirs:
        cmd += ['-S', res]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-m', '-J', src, '--extra-packages', ':'.join(sorted(set(packages))),
            '-F', os.path.join(out, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    config = os.path.join(out, 'test-config', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(base, 'src/main/AndroidManifest.xml'))
        f.write('android_merged_resources=%s\n' % os.path.join(base, 'src/main/res'))
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_resource_apk=%s\n' % os.path.join(out, 'resources.ap_'))
        f.write('android_custom_package=com.dalmenia.betdroid_lib\n')


main()
