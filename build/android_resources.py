"""Compiles the app's resources, with those of its AndroidX libraries, by Debian's aapt."""
import glob, os, re, shutil, subprocess, zipfile

TARGET = 'target'
AAR = f'{TARGET}/aar'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'

def fix_library_res(res):
    """Rewrites aapt2-only forms in a library's resources so aapt 1 reads them."""
    for d in glob.glob(f'{res}/*-v*'):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(d)
    macros = {}
    for f in glob.glob(f'{res}/values*/*.xml'):
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
            macros[m.group(1)] = m.group(2).strip()
    for f in glob.glob(f'{res}/**/*.xml', recursive=True):
        s = open(f, encoding='utf-8').read()
        o = s
        s = re.sub(r'<macro name="[^"]+">.*?</macro>', '', s, flags=re.S)
        s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        s = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
        s = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', s)
        if '/layout' in f:
            s = s.replace('"@id/', '"@+id/')
        if s != o:
            open(f, 'w', encoding='utf-8').write(s)

def read_symbols(path):
    symbols = {}
    for line in open(path):
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        symbols[(typ, name)] = (kind, value)
    return symbols

def write_library_r(package, rtxt, app, out):
    """Writes package.R with the fields that the library's R.txt names, valued from the app's table."""
    by_type = {}
    for line in open(rtxt):
        kind, typ, name, _ = line.rstrip('\n').split(' ', 3)
        entry = app.get((typ, name))
        if entry is None and name.endswith('_android_lStar'):
            entry = app.get((typ, name.replace('_android_lStar', '_lStar')))
        if entry is None:
            continue
        by_type.setdefault(typ, []).append(f'    public static {kind} {name} = {entry[1]};')
    path = f'{out}/{package.replace(".", "/")}/R.java'
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(f'package {package};\n\npublic final class R {{\n')
        for typ, fields in sorted(by_type.items()):
            f.write(f'  public static final class {typ} {{\n' + '\n'.join(fields) + '\n  }\n')
        f.write('}\n')

for aar in glob.glob(f'{AAR}/*.aar'):
    lib = aar[:-len('.aar')]
    if not os.path.isdir(lib):
        zipfile.ZipFile(aar).extractall(lib)
        if os.path.isdir(f'{lib}/res'):
            fix_library_res(f'{lib}/res')
libs = sorted(d for d in glob.glob(f'{AAR}/*') if os.path.isdir(d))
os.makedirs(f'{TARGET}/classes', exist_ok=True)
for lib in libs:
    for jar in [f'{lib}/classes.jar'] + glob.glob(f'{lib}/libs/*.jar'):
        if os.path.exists(jar):
            zipfile.ZipFile(jar).extractall(f'{TARGET}/classes')

gen = f'{TARGET}/generated-sources/r'
os.makedirs(gen, exist_ok=True)
# Debian's framework (API 29) lacks the foreground service type of API 34, so aapt gets a copy
# without it; Robolectric reads the manifest itself.
os.makedirs(f'{TARGET}/aapt-manifest', exist_ok=True)
manifest = re.sub(r'\s*android:foregroundServiceType="specialUse"', '', open('src/main/AndroidManifest.xml').read())
open(f'{TARGET}/aapt-manifest/AndroidManifest.xml', 'w').write(manifest)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', f'{TARGET}/aapt-manifest/AndroidManifest.xml', '-I', FRAMEWORK, '-S', 'src/main/res']
for lib in libs:
    if os.path.isdir(f'{lib}/res'):
        cmd += ['-S', f'{lib}/res']
if os.path.isdir('src/main/assets'):
    cmd += ['-A', 'src/main/assets']
cmd += ['-J', gen, '--output-text-symbols', TARGET, '-F', f'{TARGET}/resources.ap_']
subprocess.run(cmd, check=True)

app = read_symbols(f'{TARGET}/R.txt')
app_package = re.search(r'package="([^"]+)"', open('src/main/AndroidManifest.xml').read()).group(1)
for lib in libs:
    manifest = f'{lib}/AndroidManifest.xml'
    if os.path.exists(f'{lib}/R.txt') and os.path.exists(manifest):
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        if package != app_package:
            write_library_r(package, f'{lib}/R.txt', app, gen)

config = f'{TARGET}/classes/com/android/tools/test_config.properties'
os.makedirs(os.path.dirname(config), exist_ok=True)
root = os.getcwd()
with open(config, 'w') as f:
    f.write(f'android_merged_manifest={root}/src/main/AndroidManifest.xml\n'
            f'android_resource_apk={root}/{TARGET}/resources.ap_\n'
            f'android_merged_assets={root}/src/main/assets\n'
            f'android_custom_package={app_package}\n')

