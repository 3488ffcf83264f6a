#!/usr/bin/env python3
"""Run by Maven at generate-sources (pom.xml). Unpacks the AARs' classes into target/classes (test AARs into
target/test-classes), rewrites the AARs' res/ so Debian's aapt1 (API 29 framework-res.apk) takes it, packages the
app's and the libraries' resources into target/resources.ap_, writes R classes for the library packages and
Robolectric's com/android/tools/test_config.properties."""
import io, re, shutil, subprocess, sys, zipfile
from pathlib import Path

T = Path('target').resolve()
FW = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST, APP_RES, AP = Path('src/main/AndroidManifest.xml').resolve(), Path('src/main/res'), T / 'resources.ap_'
GEN, RES, ALL = T / 'generated-sources/r', T / 'aar-res', 'libres'  # ALL: package of the one full R
OWN_R = {'com.hd.backup.apk', 'butterknife.runtime', 'org.chromium.net.cronet_api'}  # committed R.java files

def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode:
        sys.exit(f'{cmd[0]} failed ({p.returncode}):\n{p.stdout}{p.stderr}')
    return p.stdout

# public framework attrs of API 29; the others must go from the libraries' resources
fw = run(['aapt', 'dump', 'resources', FW])
PUB = set(re.findall(r'spec resource 0x\w+ android:attr/(\w+): flags=0x40000000', fw))

def styleable(m):  # android: attrs inside a declare-styleable: no format; unknown ones become local attrs
    def attr(a):
        name, fmt = a.group(2), re.search(r'format="([^"]*)"', a.group(0))
        if name in PUB:
            return f'<attr name="android:{name}"/>'
        return f'<attr name="android_{name}" format="{fmt.group(1) if fmt else "float"}"/>'
    return re.sub(r'<attr ([^>]*?)name="android:(\w+)"[^>]*/>', attr, m.group(0))

def fix(text, macros):
    text = re.sub(r'<macro name="[^"]*">[^<]*</macro>', '', text)
    while '@macro/' in text:
        text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'<item name="android:(\w+)">[^<]*</item>', lambda m: m.group(0) if m.group(1) in PUB else '', text)
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in PUB else '', text)

# the AARs in the pom's order (dependencies before dependents)
pom = Path('pom.xml').read_text()
aars = [f'{a}-{v}.aar' for a, v in re.findall(r'<artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar', pom)]
shutil.rmtree(RES, ignore_errors=True)
shutil.rmtree(GEN, ignore_errors=True)
res_dirs, pkgs, ids = [], set(), set()
for name in aars:
    test = (T / 'aars/test' / name).exists()
    aar = T / 'aars' / ('test' if test else 'compile') / name
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n == 'classes.jar' or re.fullmatch(r'libs/[^/]+\.jar', n):
                zipfile.ZipFile(io.BytesIO(z.read(n))).extractall(T / ('test-classes' if test else 'classes'))
        files = {n: z.read(n) for n in z.namelist() if n.startswith('res/') and not n.endswith('/')}
        if test or not files:
            continue
        pkgs.add(re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1))
    texts = {n: d.decode() for n, d in files.items() if n.endswith('.xml')}
    macros = dict(m for t in texts.values() for m in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t))
    out = RES / name[:-4]
    for n, data in files.items():
        v = re.search(r'-v(\d+)(-|/)', n)
        if v and int(v.group(1)) > 29:
            continue
        if n in texts:
            ids.update(re.findall(r'@\+id/(\w+)', texts[n]))
            data = fix(texts[n], macros).encode()
        (out / n[4:]).parent.mkdir(parents=True, exist_ok=True)
        (out / n[4:]).write_bytes(data)
    res_dirs.insert(0, out)  # dependents first: the first -S wins

# aapt1 wants an id declared before an @id/x use that precedes its @+id/x
for f in APP_RES.rglob('*.xml'):
    ids.update(re.findall(r'@\+id/(\w+)', f.read_text(encoding='utf-8')))
(RES / 'ids/values').mkdir(parents=True)
(RES / 'ids/values/ids.xml').write_text('<resources>\n' + ''.join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')

(GEN / ALL).mkdir(parents=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '-M', str(MANIFEST), '-S', str(APP_RES),
       '-S', str(RES / 'ids')]
for d in res_dirs:
    cmd += ['-S', str(d)]
run(cmd + ['-I', FW, '-F', str(AP), '-J', str(GEN), '--custom-package', ALL])

# one full R (nested classes not final); each library package gets an R whose nested classes extend it
r = GEN / ALL / 'R.java'
src = r.read_text().replace('public static final class', 'public static class')
r.write_text(src)
types = re.findall(r'public static class (\w+)', src)
for p in sorted(pkgs - OWN_R):
    (GEN / p.replace('.', '/')).mkdir(parents=True, exist_ok=True)
    body = ''.join(f'    public static final class {t} extends {ALL}.R.{t} {{}}\n' for t in types)
    (GEN / p.replace('.', '/') / 'R.java').write_text(f'package {p};\n\npublic final class R {{\n{body}}}\n')

cfg = T / 'test-classes/com/android/tools/test_config.properties'
cfg.parent.mkdir(parents=True, exist_ok=True)
cfg.write_text(f'android_merged_manifest={MANIFEST}\nandroid_resource_apk={AP}\nandroid_custom_package=com.hd.backup.apk\n')
