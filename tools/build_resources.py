#!/usr/bin/env python3
"""Compiles the app's resources with the AndroidX/Material library resources through Debian's aapt.

Called by Maven (generate-sources) with the project folder. Maven has copied the AARs to
target/aar/<group>/<artifact>/; their classes go to target/classes (androidx.test's to
target/test-classes), their res/ and AndroidManifest.xml next to the AAR. Debian's aapt (aapt1) does
not read today's library resources as they come, so they are fixed on a copy in target/res-libs
(see ../shared/android-build.md). Output: target/app.ap_ (the resource APK), the library R classes
in target/generated-sources/r, and com/android/tools/test_config.properties for Robolectric. The
app's own R.java stays the one in src/main/java: the ids aapt gives must match it (public.xml).
aapt1 knows no res/navigation folder, so the app's res is copied to target/res-app with the
navigation graphs as xml resources (same ids: the app has no other xml resource).
"""
import io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'<attr name="flow_(horizontal|vertical)Separator"\s*/>', '', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"', line)
            if a and line.strip().endswith('/>'):
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)


def fix_layout(text):
    declared = set()
    def ref(m):
        kind, name = m.group(1), m.group(2)
        if kind == '@+id/':
            declared.add(name)
            return m.group(0)
        if name in declared:
            return m.group(0)
        declared.add(name)
        return '@+id/' + name
    return re.sub(r'(@\+id/|@id/)([A-Za-z0-9_]+)', ref, text)


def copy_library_res(src, dst, macros):
    for folder in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)', folder)
        if m and int(m.group(1)) >= 30:
            continue
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            os.makedirs(os.path.join(dst, folder), exist_ok=True)
            if not name.endswith('.xml'):
                shutil.copy(path, os.path.join(dst, folder, name))
                continue
            with open(path, encoding='utf-8') as f:
                text = f.read()
            if folder.startswith('values'):
                text = fix_values(text)
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            elif folder.startswith('layout'):
                text = fix_layout(text)
            for key, value in macros.items():
                text = text.replace('@macro/' + key, value)
            with open(os.path.join(dst, folder, name), 'w', encoding='utf-8') as f:
                f.write(text)


def libraries(aars):
    """(group, folder) of each AAR copied to target/aar/<group>/<artifact>/."""
    for group in sorted(os.listdir(aars)):
        for artifact in sorted(os.listdir(os.path.join(aars, group))):
            yield group, os.path.join(aars, group, artifact)


def unpack_aars(aars, target):
    for group, lib in libraries(aars):
        if os.path.exists(os.path.join(lib, 'AndroidManifest.xml')):
            continue
        classes = os.path.join(target, 'test-classes' if group == 'androidx.test' else 'classes')
        for name in os.listdir(lib):
            with zipfile.ZipFile(os.path.join(lib, name)) as aar:
                for entry in aar.namelist():
                    if entry == 'classes.jar':
                        with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                            jar.extractall(classes, [e for e in jar.namelist() if e.endswith('.class')])
                    elif entry.startswith('res/') or entry == 'AndroidManifest.xml':
                        aar.extract(entry, lib)


def copy_app_res(src, dst):
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for root, _, names in os.walk(dst):
        for name in names:
            if name.endswith('.xml'):
                path = os.path.join(root, name)
                with open(path, encoding='utf-8') as f:
                    text = f.read()
                fixed = text.replace('@navigation/', '@xml/').replace('type="navigation"', 'type="xml"')
                if fixed != text:
                    with open(path, 'w', encoding='utf-8') as f:
                        f.write(fixed)
    if os.path.isdir(os.path.join(dst, 'navigation')):
        os.makedirs(os.path.join(dst, 'xml'), exist_ok=True)
        for name in os.listdir(os.path.join(dst, 'navigation')):
            os.rename(os.path.join(dst, 'navigation', name), os.path.join(dst, 'xml', name))
        os.rmdir(os.path.join(dst, 'navigation'))


def main():
    base = os.path.abspath(sys.argv[1])
    target = os.path.join(base, 'target')
    aars = os.path.join(target, 'aar')
    libs = os.path.join(target, 'res-libs')
    gen = os.path.join(target, 'generated-sources', 'r')
    unpack_aars(aars, target)
    if up_to_date(base, target):
        return
    copy_app_res(os.path.join(base, 'src', 'main', 'res'), os.path.join(target, 'res-app'))
    shutil.rmtree(libs, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    res_dirs, packages, macros = [], [], {}
    for group, lib in libraries(aars):
        res = os.path.join(lib, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        with open(os.path.join(lib, 'AndroidManifest.xml'), encoding='utf-8') as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
        res_dirs.append((res, os.path.join(libs, group + '.' + os.path.basename(lib))))
        values = os.path.join(res, 'values', 'values.xml')
        if os.path.exists(values):
            with open(values, encoding='utf-8') as f:
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read()))
    for src, dst in res_dirs:
        copy_library_res(src, dst, macros)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
           '-S', os.path.join(target, 'res-app')]
    for _, d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-F', os.path.join(target, 'app.ap_'), '-J', gen,
            '--extra-packages', ':'.join(p for p in packages if p != 'net.ixtenex.app')]
    if subprocess.run(cmd).returncode:
        sys.exit('aapt failed')
    check_ids(os.path.join(gen, 'net', 'ixtenex', 'app', 'R.java'),
              os.path.join(base, 'src', 'main', 'java', 'net', 'ixtenex', 'app', 'R.java'))
    shutil.rmtree(os.path.join(gen, 'net'))
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=net.ixtenex.app\n'
                % (os.path.join(target, 'app.ap_'), os.path.join(base, 'src', 'main', 'AndroidManifest.xml')))


def up_to_date(base, target):
    """True when target/app.ap_ is newer than the app's resources, its manifest and this script."""
    apk = os.path.join(target, 'app.ap_')
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    if not os.path.exists(apk) or not os.path.exists(config):
        return False
    inputs = [os.path.join(base, 'src', 'main', 'AndroidManifest.xml'), os.path.abspath(__file__)]
    for root, _, names in os.walk(os.path.join(base, 'src', 'main', 'res')):
        inputs += [os.path.join(root, n) for n in names]
    built = os.path.getmtime(apk)
    return all(os.path.getmtime(p) < built for p in inputs)


def ids(path):
    fields, klass = {}, None
    with open(path, encoding='utf-8') as f:
        for line in f:
            m = re.search(r'class (\w+) \{', line)
            if m:
                klass = m.group(1)
            m = re.search(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
            if m:
                fields[klass + '.' + m.group(1)] = int(m.group(2), 0)
    return fields


def check_ids(generated, kept):
    made, fixed = ids(generated), ids(kept)
    wrong = ['%s: R.java %d, aapt %d' % (k, v, made[k]) for k, v in fixed.items() if k in made and made[k] != v]
    if wrong:
        sys.exit('Resource ids differ from R.java (pin them in res/values/public.xml):\n' + '\n'.join(wrong))


if __name__ == '__main__':
    main()
