#!/usr/bin/env python3
"""Flatten a set of Android (AAR) Maven dependencies into an explicit, fully-typed list.

Why: many androidx/Material/Glide poms declare AAR dependencies without <type>aar</type>,
so Maven looks for a .jar that does not exist.  We resolve the closure ourselves
(highest version wins, like Gradle), read each pom's <packaging> (or probe the file) and
print <dependency> XML with a wildcard exclusion, so Maven never walks those poms.

usage: tools/flatten-deps.py tools/android-deps.txt > target/flat-deps.xml
  input lines: group:artifact:version   (a trailing '!' pins that version)
  lines starting with # are ignored.  Non-Android jars (retrofit, okhttp, gson, kotlin) can
  stay as normal Maven deps; anything reachable from the listed roots is flattened.
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
REPO = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
# jars that Maven resolves fine on its own: stop walking there (still listed)
STOP_GROUPS = ('org.jetbrains.kotlin', 'org.jetbrains.kotlinx', 'org.jetbrains', 'com.google.guava')

def path(g, a, v, ext):
    return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"

def fetch(g, a, v, ext):
    p = path(g, a, v, ext)
    if not os.path.exists(p):
        subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:{v}:{ext}',
                        '-Dtransitive=false'], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return p if os.path.exists(p) else None

def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ''))
        elif p.lower() in ('alpha', 'beta', 'rc') or re.match(r'(alpha|beta|rc)\d*', p.lower()): out.append((0, 0, p))
        else: out.append((1, 0, p))
    return out + [(1.5, 0, '')]  # release > prerelease suffix

def available(g, a):
    md = f"{REPO}/{g.replace('.', '/')}/{a}/maven-metadata-central.xml"
    if not os.path.exists(md):
        subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:RELEASE:pom',
                        '-Dtransitive=false'], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    if not os.path.exists(md): return []
    return re.findall(r'<version>([^<]+)</version>', open(md).read())

def substitute(g, a, v):
    # the wanted version is not served: take the lowest served version above it, else the highest below
    vs = [x for x in available(g, a) if not re.search(r'alpha|beta|rc', x)]
    up = sorted([x for x in vs if vkey(x) > vkey(v)], key=vkey)
    down = sorted([x for x in vs if vkey(x) < vkey(v)], key=vkey)
    nv = up[0] if up else (down[-1] if down else None)
    if not nv: sys.exit(f'missing {g}:{a}:{v} and no substitute')
    print(f'<!-- {g}:{a}:{v} not served; using {nv} -->', file=sys.stderr)
    return nv

def deps_of(g, a, v):
    p = fetch(g, a, v, 'pom')
    if not p: sys.exit(f'missing pom {g}:{a}:{v}')
    root = ET.parse(p).getroot()
    gid = root.findtext(NS + 'groupId') or root.findtext(NS + 'parent/' + NS + 'groupId') or g
    props = {'project.version': v, 'version': v, 'pom.version': v, 'project.groupId': gid.strip()}
    pr = root.find(NS + 'properties')
    if pr is not None:
        for e in pr: props[e.tag.replace(NS, '')] = (e.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
    pack = (root.findtext(NS + 'packaging') or 'jar').strip()
    out = []
    ds = root.find(NS + 'dependencies')
    for d in (ds if ds is not None else []):
        scope = (d.findtext(NS + 'scope') or 'compile').strip()
        if scope in ('test', 'provided', 'system') or (d.findtext(NS + 'optional') or '').strip() == 'true':
            continue
        ver = sub(d.findtext(NS + 'version')).strip('[]')
        out.append((sub(d.findtext(NS + 'groupId')), sub(d.findtext(NS + 'artifactId')), ver))
    return pack, out

def main():
    roots, pins = [], {}
    for line in open(sys.argv[1]):
        line = line.split('#')[0].strip()
        if not line: continue
        pin = line.endswith('!'); line = line.rstrip('!')
        g, a, v = line.split(':'); roots.append((g, a)); 
        if pin: pins[(g, a)] = v
        else: pins.setdefault((g, a), None)
        want.setdefault((g, a), set()).add(v)
    order, seen_ver, packs = [], {}, {}
    changed = True
    while changed:
        changed = False
        for ga in list(want):
            v = pins.get(ga) or max(want[ga], key=vkey)
            if seen_ver.get(ga) == v: continue
            if not fetch(ga[0], ga[1], v, 'pom'):
                v = substitute(ga[0], ga[1], v); pins[ga] = v
                if seen_ver.get(ga) == v: continue
            seen_ver[ga] = v; changed = True
            if ga not in order: order.append(ga)
            pack, ds = deps_of(ga[0], ga[1], v)
            packs[ga] = pack; edges[ga] = [(g, a) for g, a, _ in ds]
            if ga[0].startswith(STOP_GROUPS): continue
            for g, a, dv in ds:
                want.setdefault((g, a), set()).add(dv)
    # topological order: every library before the libraries it depends on (aapt: first -S wins)
    done, topo = set(), []
    def visit(x):
        if x in done: return
        done.add(x)
        if not x[0].startswith(STOP_GROUPS):
            for y in edges.get(x, []): visit(y)
        topo.append(x)
    for ga in order: visit(ga)
    for ga in reversed(topo):
        if ga not in seen_ver or ga[0].startswith(STOP_GROUPS): continue  # kotlin/kotlinx/guava: declare yourself
        g, a = ga; v = seen_ver[ga]
        t = packs[ga]
        if t not in ('jar', 'aar'):
            t = 'aar' if fetch(g, a, v, 'aar') else 'jar'
        if t == 'jar' and not fetch(g, a, v, 'jar') and fetch(g, a, v, 'aar'): t = 'aar'
        typ = '<type>aar</type>' if t == 'aar' else ''
        print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}'
              f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
want, edges = {}, {}
main()
