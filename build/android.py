#!/usr/bin/env python3
"""The Android part of the Maven build (generate-sources): what the Android Gradle plugin would do.

- copies src/main/java less the files the pom still leaves out into target/main-src;
- unpacks the classes of each AAR into target/classes (androidx.test ones into target/test-classes);
- merges the AAR manifests into the app's, links the app's and the AARs' resources with Debian's aapt
  (after mending what aapt v1 can't read), and writes R for the app and for each AAR package;
- writes Robolectric's test_config.properties.
Usage: android.py <project dir> [comma-separated excluded paths]
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

BASE = os.path.abspath(sys.argv[1])
EXCLUDED = {p.strip() for p in (sys.argv[2] if len(sys.argv) > 2 else '').replace('\n', ',').split(',') if p.strip()}
T = os.path.join(BASE, 'target')
PKG = 'com.zalvoto.telnetec'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID = 'http://schemas.android.com/apk/res/android'
TOOLS = 'http://schemas.android.com/tools'
ET.register_namespace('android', ANDROID)
ET.register_namespace('tools', TOOLS)


def copy_sources():
    out = os.path.join(T, 'main-src')
    shutil.rmtree(out, ignore_errors=True)
    src = os.path.join(BASE, 'src/main/java')
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if rel in EXCLUDED:
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(src, rel), os.path.join(out, rel))


def aars(kind):
    order = [l.strip().split(':') for l in open(os.path.join(T, 'aars/order.txt')) if l.count(':') >= 3]
    found = glob.glob(os.path.join(T, 'aars', kind, '**/*.aar'), recursive=True)
    rank = {f'{g}:{a}': i for i, (g, a, *_rest) in enumerate(order)}

    def key(path):
        parts = os.path.relpath(path, os.path.join(T, 'aars', kind)).split(os.sep)
        return rank.get('.'.join(parts[:-3]) + ':' + parts[-3], 10 ** 6)
    return sorted(found, key=key)


def unpack_classes(aar_list, dest):
    services = {}
    for aar in aar_list:
        with zipfile.ZipFile(aar) as z:
            jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
            for j in jars:
                with zipfile.ZipFile(z.open(j)) as jz:
                    for n in jz.namelist():
                        if n.endswith('/') or n == 'META-INF/MANIFEST.MF' or n.endswith('module-info.class'):
                            continue
                        if n.startswith('META-INF/services/'):
                            services.setdefault(n, []).append(jz.read(n).decode())
                            continue
                        target = os.path.join(dest, n)
                        os.makedirs(os.path.dirname(target), exist_ok=True)
                        with open(target, 'wb') as fh:
                            fh.write(jz.read(n))
    for n, parts in services.items():
        target = os.path.join(dest, n)
        os.makedirs(os.path.dirname(target), exist_ok=True)
        with open(target, 'w') as fh:
            fh.write('\n'.join(p.strip() for p in parts) + '\n')


def mend_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    return expand_macros(text, macros)


def expand_macros(text, macros):
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)


def extract_res(aar, dest):
    """The AAR's res and manifest, mended for aapt v1; returns (res dir or None, manifest path)."""
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        macros = {}
        for n in names:
            if n.startswith('res/values') and n.endswith('.xml'):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode()):
                    macros[m.group(1)] = m.group(2).strip()
        has_res = False
        for n in names:
            if n.endswith('/') or not (n.startswith('res/') or n == 'AndroidManifest.xml'):
                continue
            data = z.read(n)
            if n.endswith('.xml') and n.startswith('res/'):
                text = data.decode()
                if n.startswith('res/values'):
                    text = mend_values(text, macros)
                else:
                    text = expand_macros(text, macros)
                    text = re.sub(r'"@id/', '"@+id/', text)
                data = text.encode()
            target = os.path.join(dest, re.sub(r'^res/navigation', 'res/xml', n))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, 'wb') as fh:
                fh.write(data)
            has_res = has_res or n.startswith('res/')
    return (os.path.join(dest, 'res') if has_res else None), os.path.join(dest, 'AndroidManifest.xml')


def merge_manifests(main, libs, out):
    tree = ET.parse(main)
    root = tree.getroot()
    app = root.find('application')
    name_attr = f'{{{ANDROID}}}name'

    def merge_into(parent, child):
        if child.get(f'{{{TOOLS}}}node') == 'remove':
            return
        key = (child.tag, child.get(name_attr))
        for existing in parent:
            if (existing.tag, existing.get(name_attr)) == key and key[1] is not None:
                for sub in child:
                    merge_into(existing, sub)
                return
        parent.append(child)

    for lib in libs:
        if not os.path.exists(lib):
            continue
        text = open(lib).read().replace('${applicationId}', PKG)
        lroot = ET.fromstring(text)
        for child in lroot:
            if child.tag in ('uses-permission', 'permission', 'queries'):
                merge_into(root, child)
            elif child.tag == 'application':
                for sub in child:
                    merge_into(app, sub)
    for el in root.iter():
        for attr in [a for a in el.attrib if a.startswith(f'{{{TOOLS}}}')]:
            del el.attrib[attr]
    for el in root.iter():
        for sub in list(el):
            if sub.tag == 'uses-sdk':
                el.remove(sub)
    text = ET.tostring(root, encoding='unicode')
    with open(out, 'w') as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n' + text)


def framework_extra(res_dirs):
    """A resource package with id 0x01 holding the API 30-35 framework attrs and colours that API 29 lacks."""
    out_apk = os.path.join(T, 'android-extra/extra.apk')
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    known = set(re.findall(r'spec resource 0x[0-9a-f]+ android:(\w+/\w+)', dump))
    wanted = set()
    for d in res_dirs:
        for f in glob.glob(os.path.join(d, '**/*.xml'), recursive=True):
            text = open(f, encoding='utf-8', errors='replace').read()
            for m in re.finditer(r'name="android:(\w+)"', text):
                wanted.add('attr/' + m.group(1))
            for m in re.finditer(r'[@?]android:(?:(attr|color|dimen|style|drawable)/)?(\w+)', text):
                wanted.add((m.group(1) or 'attr') + '/' + m.group(2))
    missing = sorted(w for w in wanted if w not in known)
    jar = glob.glob(os.path.expanduser(
        '~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar'))
    repo = os.environ.get('MAVEN_REPO')
    if repo:
        jar += glob.glob(os.path.join(repo, 'org/robolectric/android-all/15-robolectric-14663667-2/*.jar'))
    ids = {}
    for kind in sorted({m.split('/')[0] for m in missing}):
        text = subprocess.run(['javap', '-constants', '-cp', jar[0], f'android.R${kind}'],
                              capture_output=True, text=True).stdout
        for m in re.finditer(r'int (\w+) = (-?\d+);', text):
            ids[f'{kind}/{m.group(1)}'] = int(m.group(2))
    present = [m for m in missing if m in ids]
    stamp = hashlib.sha1(repr(present).encode()).hexdigest()
    if os.path.exists(out_apk) and open(out_apk + '.stamp').read() == stamp:
        return out_apk
    work = os.path.join(T, 'android-extra')
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(os.path.join(work, 'res/values'))
    decl, public = [], []
    for m in present:
        kind, name = m.split('/')
        if kind == 'attr':
            decl.append(f'<attr name="{name}"/>')
        elif kind == 'color':
            decl.append(f'<color name="{name}">#ff808080</color>')
        elif kind == 'dimen':
            decl.append(f'<dimen name="{name}">0dp</dimen>')
        elif kind == 'style':
            decl.append(f'<style name="{name}"/>')
        else:
            decl.append(f'<item type="{kind}" name="{name}">#00000000</item>')
        public.append(f'<public type="{kind}" name="{name}" id="0x{ids[m] & 0xffffffff:08x}"/>')
    with open(os.path.join(work, 'res/values/values.xml'), 'w') as fh:
        fh.write('<resources>\n' + '\n'.join(decl) + '\n</resources>\n')
    with open(os.path.join(work, 'res/values/public.xml'), 'w') as fh:
        fh.write('<resources>\n' + '\n'.join(public) + '\n</resources>\n')
    with open(os.path.join(work, 'AndroidManifest.xml'), 'w') as fh:
        fh.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(work, 'AndroidManifest.xml'),
                    '-S', os.path.join(work, 'res'), '-I', FRAMEWORK, '-F', out_apk], check=True,
                   capture_output=True)
    with open(out_apk + '.stamp', 'w') as fh:
        fh.write(stamp)
    return out_apk


def write_r(gen, lib_packages):
    path = os.path.join(gen, *PKG.split('.'), 'R.java')
    text = open(path).read().replace('public static final class', 'public static class')
    xml_ids = re.search(r'public static class xml \{(.*?)\n    \}', text, re.S)
    if xml_ids:
        text = text.rstrip().rstrip('}') + '    public static final class navigation {' + xml_ids.group(1) + '\n    }\n}\n'
    with open(path, 'w') as fh:
        fh.write(text)
    kinds = re.findall(r'public static class (\w+) \{', text)
    for pkg in sorted(lib_packages - {PKG}):
        d = os.path.join(gen, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        body = ''.join(f'    public static class {k} extends {PKG}.R.{k} {{}}\n' for k in kinds)
        with open(os.path.join(d, 'R.java'), 'w') as fh:
            fh.write(f'package {pkg};\n\npublic final class R {{\n{body}}}\n')


def main():
    copy_sources()
    main_aars, test_aars = aars('main'), aars('test')
    stamp = hashlib.sha1('\n'.join(main_aars + test_aars).encode()).hexdigest()
    stamp_file = os.path.join(T, 'aars/unpacked.stamp')
    libs_dir = os.path.join(T, 'aars/extracted')
    if not (os.path.exists(stamp_file) and open(stamp_file).read() == stamp):
        shutil.rmtree(libs_dir, ignore_errors=True)
        unpack_classes(main_aars, os.path.join(T, 'classes'))
        unpack_classes(test_aars, os.path.join(T, 'test-classes'))
        for aar in main_aars:
            extract_res(aar, os.path.join(libs_dir, os.path.basename(aar)[:-4]))
        with open(stamp_file, 'w') as fh:
            fh.write(stamp)
    lib_dirs = [os.path.join(libs_dir, os.path.basename(a)[:-4]) for a in main_aars]
    lib_res = [os.path.join(d, 'res') for d in lib_dirs if os.path.isdir(os.path.join(d, 'res'))]
    manifests = [os.path.join(d, 'AndroidManifest.xml') for d in lib_dirs]
    lib_packages = set()
    for m in manifests:
        if os.path.exists(m):
            lib_packages.add(ET.parse(m).getroot().get('package'))
    merged = os.path.join(T, 'AndroidManifest.xml')
    merge_manifests(os.path.join(BASE, 'src/main/AndroidManifest.xml'), manifests, merged)
    app_res = os.path.join(BASE, 'src/main/res')
    extra = framework_extra([app_res] + lib_res)
    gen = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(T, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', merged, '-I', FRAMEWORK, '-I', extra, '--custom-package', PKG, '-J', gen, '-F', apk,
           '-S', app_res]
    for r in lib_res:
        cmd += ['-S', r]
    assets = os.path.join(BASE, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    run = subprocess.run(cmd, capture_output=True, text=True)
    if run.returncode:
        sys.exit('aapt failed:\n' + '\n'.join(l for l in run.stderr.splitlines() if 'ResourceType W' not in l))
    write_r(gen, lib_packages)
    cfg = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as fh:
        fh.write(f'android_merged_manifest={merged}\nandroid_resource_apk={apk}\n'
                 f'android_custom_package={PKG}\n')


if __name__ == '__main__':
    main()
