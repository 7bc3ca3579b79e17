#!/usr/bin/env python3
"""The Android side of the Maven build (pom.xml runs it at generate-sources).

1. copies src/main/java and src/test/java, less the files that build/excluded.txt names, to target/src-main and
   target/src-test;
2. unpacks each AAR that maven-dependency-plugin copied to target/aars (test-aars) and puts its classes on the class path;
3. links the app's resources with the AARs' resources by Debian's aapt (v1, against framework-res.apk):
   resources.ap_, the app's R, and an R for each library package holding that library's symbols;
4. writes com/android/tools/test_config.properties, by which Robolectric finds the manifest and the resources.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
APP = 'com.belrorix.intelligence.musics'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')


def copy_sources(excluded_list):
    excluded = set()
    if os.path.isfile(excluded_list):
        excluded = {line.split('#')[0].strip() for line in open(excluded_list)} - {''}
    for src, dst, prefix in (('src/main/java', 'src-main', ''), ('src/test/java', 'src-test', 'test/')):
        src, dst = os.path.join(ROOT, src), os.path.join(T, dst)
        shutil.rmtree(dst, ignore_errors=True)
        if os.path.isdir(src):
            shutil.copytree(src, dst, ignore=lambda d, names: [
                n for n in names if prefix + os.path.relpath(os.path.join(d, n), src) in excluded])
        else:
            os.makedirs(dst)


def unpack_aars(folder, classes):
    aars = []
    for aar in sorted(glob.glob(os.path.join(T, folder, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        d = os.path.join(T, 'aar', name)
        stamp = os.path.join(T, classes, 'META-INF', 'aar', name)
        if not os.path.exists(stamp):
            shutil.rmtree(d, ignore_errors=True)
            zipfile.ZipFile(aar).extractall(d)
            for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(os.path.join(T, classes),
                                     [n for n in z.namelist() if n != 'META-INF/MANIFEST.MF'])
            patch_res(os.path.join(d, 'res'))
            os.makedirs(os.path.dirname(stamp), exist_ok=True)
            open(stamp, 'w').close()
        aars.append(d)
    return aars


def patch_res(res):
    """What aapt v1 with the API-29 framework cannot read in today's AARs (H-build.md)."""
    if not os.path.isdir(res):
        return
    for q in os.listdir(res):
        m = re.search(r'-v(\d+)', q)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, q))
    files = glob.glob(os.path.join(res, '*', '*.xml'))
    macros = {}
    for f in files:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value
    for f in files:
        s = open(f, encoding='utf-8').read()
        o = s
        s = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', s)
        s = re.sub(r'\s*android:lStar="[^"]*"', '', s)
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
        s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], s)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
        s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
        if '/layout' in os.path.dirname(f):
            s = s.replace('="@id/', '="@+id/')
        if s != o:
            open(f, 'w', encoding='utf-8').write(s)


def read_symbols(path):
    syms = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def write_r(package, symbols, out):
    types = {}
    for (typ, name), (kind, value) in sorted(symbols.items()):
        types.setdefault(typ, []).append((kind, name, value))
    body = [f'package {package};\n\npublic final class R {{']
    for typ, entries in sorted(types.items()):
        body.append(f'  public static final class {typ} {{')
        for kind, name, value in entries:
            body.append(f'    public static final {kind} {name} = {value};')
        body.append('  }')
    body.append('}\n')
    d = os.path.join(out, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(body))


def link(aars):
    gen, rdir = os.path.join(T, 'generated-sources', 'r'), os.path.join(T, 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(rdir, exist_ok=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for d in aars:
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            cmd += ['-S', os.path.join(d, 'res')]
    cmd += ['--output-text-symbols', rdir, '-J', gen, '-F', os.path.join(T, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    app = read_symbols(os.path.join(rdir, 'R.txt'))
    # the app's R, and the same ids under com.appsflyer, whose R the app's own files import for its ids
    for package in (APP, 'com.appsflyer'):
        write_r(package, app, gen)
    libs = {}
    for d in aars:
        txt, man = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
        if not os.path.exists(txt) or not os.path.getsize(txt) or not os.path.exists(man):
            continue
        package = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read()).group(1)
        if package in (APP, 'com.appsflyer'):
            continue
        libs.setdefault(package, {}).update({k: app.get(k, (kind, '{}' if kind == 'int[]' else '0'))
                                             for k, (kind, _) in read_symbols(txt).items()})
    for package, symbols in libs.items():
        write_r(package, symbols, gen)


def robolectric_config():
    d = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={MANIFEST}\n'
                f'android_resource_apk={os.path.join(T, "resources.ap_")}\n'
                f'android_custom_package={APP}\n')


if __name__ == '__main__':
    copy_sources(sys.argv[1])
    aars = unpack_aars('aars', 'classes')
    unpack_aars('test-aars', 'test-classes')
    link(aars)
    robolectric_config()
