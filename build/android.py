#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (no Android SDK here: Debian's aapt v1).

Run by maven-antrun in generate-sources, after maven-dependency-plugin has written the AARs of the
pom (in pom order) to target/aars.txt:
  1. unzips each AAR under target/aar/, with the textual fixes aapt v1 needs in its res/;
  2. unzips each AAR's classes.jar and libs/*.jar into target/classes (the support-library ones
     go to target/jarjar/ first, for the rewrite to AndroidX that follows in the pom);
  3. builds target/android-extras.apk, a package "android" declaring the framework resources newer
     than framework-res.apk (API 29) that the AARs use, under their SDK 35 ids;
  4. runs aapt: R.java for the app (and com.cns.nzmessengersnew), target/resources.ap_ and R.txt;
  5. writes each library's R with just the symbols of its own R.txt, valued from the app's R.txt;
  6. before 4, builds the prebuilt database asset from the DAOs' CREATE TABLE statements and
     src/main/db/app-config.json (the style and the columns, in the server's JSON shape).
"""
import os
import json
import re
import shutil
import sqlite3
import subprocess
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.dralenix.android.xinmeng'
EXTRA_PACKAGES = 'com.cns.nzmessengersnew'
SUPPORT_LIBRARY_AARS = ('refresh-layout-kernel-', 'rxlifecycle-android-', 'rxlifecycle-components-')

# Framework resources of API 31+ used by the AARs, with their ids in android-all 15.
EXTRA_ATTRS = {'lStar': 0x01010647}
EXTRA_COLORS = {
    'system_neutral1_%d' % n: 0x0106001d + i for i, n in enumerate((0, 10, 50, 100, 200, 300, 400, 500, 600, 700, 800, 900, 1000))
}
for k, group in enumerate(('neutral2', 'accent1', 'accent2', 'accent3')):
    for i, n in enumerate((0, 10, 50, 100, 200, 300, 400, 500, 600, 700, 800, 900, 1000)):
        EXTRA_COLORS['system_%s_%d' % (group, n)] = 0x0106002a + 13 * k + i


def fix_res(res):
    """The textual fixes that make aapt v1 accept newer AAR resources."""
    for folder, _, files in os.walk(res):
        for name in files:
            if not name.endswith('.xml'):
                continue
            path = os.path.join(folder, name)
            text = open(path, encoding='utf-8').read()
            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            fixed = re.sub(r'(<attr [^>]*name="android:[^"]+")\s+format="[^"]*"', r'\1', fixed)
            fixed = re.sub(r'(<attr )format="[^"]*"\s+(name="android:[^"]+")', r'\1\2', fixed)
            fixed = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>',
                           r'<item type="dimen" format="fraction" name="\1">\2</item>', fixed)
            if os.path.basename(folder).startswith('layout'):
                fixed = fixed.replace('"@id/', '"@+id/')
            if fixed != text:
                open(path, 'w', encoding='utf-8').write(fixed)


def unzip_classes(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for entry in z.namelist():
            if entry.endswith('.class') and not entry.endswith('module-info.class'):
                z.extract(entry, dest)


def unpack_aars(aars):
    """Returns [(name, dir)] in pom order."""
    classes = os.path.join(T, 'classes')
    os.makedirs(os.path.join(T, 'jarjar'), exist_ok=True)
    out = []
    for aar in aars:
        name = os.path.basename(aar)[:-len('.aar')]
        folder = os.path.join(T, 'aar', name)
        if not os.path.isdir(folder):
            with zipfile.ZipFile(aar) as z:
                z.extractall(folder)
            if os.path.isdir(os.path.join(folder, 'res')):
                fix_res(os.path.join(folder, 'res'))
        jars = [os.path.join(folder, 'classes.jar')]
        libs = os.path.join(folder, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        for jar in filter(os.path.exists, jars):
            if name.startswith(SUPPORT_LIBRARY_AARS):
                shutil.copy(jar, os.path.join(T, 'jarjar', name + '-' + os.path.basename(jar)))
            else:
                unzip_classes(jar, classes)
        out.append((name, folder))
    return out


def build_extras():
    """A package "android" with the newer framework attrs and colours, ids as in SDK 35."""
    folder = os.path.join(T, 'android-extras')
    values = os.path.join(folder, 'res', 'values')
    os.makedirs(values, exist_ok=True)
    with open(os.path.join(folder, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(values, 'values.xml'), 'w') as f:
        f.write('<resources>\n')
        for name in EXTRA_ATTRS:
            f.write('  <attr name="%s" format="float"/>\n' % name)
        for name in EXTRA_COLORS:
            f.write('  <color name="%s">#ff000000</color>\n' % name)
        for name, rid in EXTRA_ATTRS.items():
            f.write('  <public type="attr" name="%s" id="0x%08x"/>\n' % (name, rid))
        for name, rid in EXTRA_COLORS.items():
            f.write('  <public type="color" name="%s" id="0x%08x"/>\n' % (name, rid))
        f.write('</resources>\n')
    apk = os.path.join(T, 'android-extras.apk')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(folder, 'AndroidManifest.xml'),
                    '-S', os.path.join(folder, 'res'), '-F', apk], check=True)
    return apk


DB_NAME = 'news5d54fe70c4aab2a73a563728Android.db'
DAO_DIR = os.path.join(BASE, 'src', 'main', 'java', *APP_PACKAGE.split('.'), 'dao')
SCHEMA_VERSION = 5


def dao_schema(name):
    """The CREATE TABLE statement and {field: column} of a DAO, read from its source."""
    source = open(os.path.join(DAO_DIR, name + '.java'), encoding='utf-8').read()
    create = re.search(r'"CREATE TABLE " \+ constraint \+ (.*?)\);\s*(//.*)?\n', source, re.S).group(1)
    sql = 'CREATE TABLE ' + ''.join(re.findall(r'"((?:\\.|[^"\\])*)"', create)).replace('\\"', '"')
    columns = dict(re.findall(r'new Property\(\d+, \w+\.class, "(\w+)", \w+, "(\w+)"\)', source))
    table = re.search(r'TABLENAME = "(\w+)"', source).group(1)
    return sql, columns, table


def build_asset_db():
    assets = os.path.join(T, 'assets')
    os.makedirs(assets, exist_ok=True)
    path = os.path.join(assets, DB_NAME)
    if os.path.exists(path):
        os.remove(path)
    seed = json.load(open(os.path.join(BASE, 'src', 'main', 'db', 'app-config.json'), encoding='utf-8'))
    rows = {'AppStyleEntityDao': [seed['style']], 'NetColumnEntityDao': seed['column']}
    db = sqlite3.connect(path)
    for name in sorted(os.listdir(DAO_DIR)):
        if name.endswith('EntityDao.java'):
            sql, columns, table = dao_schema(name[:-len('.java')])
            db.execute(sql)
            required = re.findall(r'"(\w+)" INTEGER NOT NULL', sql)
            for row in rows.get(name[:-len('.java')], []):
                values = dict.fromkeys(required, 0)
                values.update((columns[k], int(v) if isinstance(v, bool) else v) for k, v in row.items())
                db.execute('INSERT INTO "%s" (%s) VALUES (%s)' % (table, ','.join('"%s"' % n for n in values),
                           ','.join('?' * len(values))), list(values.values()))
    db.execute('PRAGMA user_version = %d' % SCHEMA_VERSION)
    db.commit()
    db.close()
    return assets


def run_aapt(libs, extras):
    gen = os.path.join(T, 'generated-sources', 'r')
    symbols = os.path.join(T, 'r')
    os.makedirs(gen, exist_ok=True)
    os.makedirs(symbols, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-I', extras, '--extra-packages', EXTRA_PACKAGES,
           '--output-text-symbols', symbols, '-J', gen, '-F', os.path.join(T, 'resources.ap_')]
    for res in [os.path.join(BASE, 'src', 'main', 'res')] + [os.path.join(d, 'res') for _, d in libs]:
        if os.path.isdir(res):
            cmd += ['-S', res]
    cmd += ['-A', build_asset_db()]
    proc = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    for line in proc.stdout.splitlines():
        if 'is beyond type entryCount' not in line:
            print(line)
    if proc.returncode:
        raise SystemExit('aapt failed')
    return os.path.join(symbols, 'R.txt'), gen


def read_symbols(path):
    """{(type, name): (javatype, value)} from an R.txt."""
    out = {}
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out


def write_library_rs(libs, app_r, gen):
    app = read_symbols(app_r)
    by_package = {}
    for _, folder in libs:
        r_txt = os.path.join(folder, 'R.txt')
        manifest = os.path.join(folder, 'AndroidManifest.xml')
        if not os.path.exists(r_txt) or not os.path.exists(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
        if package in (APP_PACKAGE, EXTRA_PACKAGES):
            continue
        by_package.setdefault(package, set()).update(read_symbols(r_txt).keys())
    for package, keys in by_package.items():
        types = {}
        for rtype, name in sorted(keys):
            if (rtype, name) in app:
                types.setdefault(rtype, []).append((name,) + app[(rtype, name)])
        folder = os.path.join(gen, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'R.java'), 'w') as f:
            f.write('package %s;\n\npublic final class R {\n' % package)
            for rtype, fields in sorted(types.items()):
                f.write('  public static final class %s {\n' % rtype)
                for name, jtype, value in fields:
                    f.write('    public static %s %s = %s;\n' % (jtype, name, value))
                f.write('  }\n')
            f.write('}\n')


def main():
    aars = [p for p in open(os.path.join(T, 'aars.txt')).read().strip().split(os.pathsep) if p]
    libs = unpack_aars(aars)
    extras = build_extras()
    app_r, gen = run_aapt(libs, extras)
    write_library_rs(libs, app_r, gen)


if __name__ == '__main__':
    main()
