#!/usr/bin/env python3
"""Dev-time tool: computes the flat dependency closure of the app's Android libraries and writes it into pom.xml.

AndroidX POMs name their AAR dependencies without <type>aar</type>, so Maven cannot resolve them transitively.
The pom therefore lists every artifact of the closure with its type and a *:* exclusion, between the markers
<!-- BEGIN generated ... --> and <!-- END generated -->. The roots live in the BEGIN comment, one per line:
    G:A:V            a main root (compile scope)
    test G:A:V       a test root (test scope; cannot change the version of a main artifact)
    pin G:A:V        force this version wherever G:A occurs
    drop G:A         leave G:A (and what only it brings) out
Arguments given on the command line (--test, --pin, --drop flags) are added to those lines, e.g.
    python3 tools/aar-closure.py com.example:lib:1.0 --pin androidx.core:core:1.9.0
Resolution is Gradle-style: highest requested version wins; a Gradle-published POM's dependencyManagement counts
as constraints (versions align once the module is in the graph). Artifacts are written dependents first, so that
a library's res overrides its dependencies' (aapt takes the res dirs in class-path order, first wins). POMs come from ~/.m2, fetched if missing with
`mvn dependency:get -Dartifact=G:A:V:pom -Dtransitive=false`.
"""
import os, re, subprocess, sys
import xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

POM = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'pom.xml')
REPO = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
BLOCK = re.compile(r'( *)<!-- BEGIN generated(.*?)-->.*?<!-- END generated -->', re.S)


def vkey(v):  # 1.0.0-rc01 < 1.0.0 < 1.0.0.1 < 1.0.1
    return [(2, int(p), '') if p.isdigit() else (0, 0, p) for p in re.split(r'[.\-]', v)] + [(1, 0, '')]


def pom_path(g, a, v):
    return f'{REPO}/{g.replace(".", "/")}/{a}/{v}/{a}-{v}.pom'


def fetch(gav):
    if not os.path.exists(pom_path(*gav)):
        subprocess.run(['mvn', '-q', '-B', '-ntp', 'dependency:get', '-Dtransitive=false',
                        '-Dartifact=%s:%s:%s:pom' % gav], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return os.path.exists(pom_path(*gav))


_poms = {}


def pom(g, a, v):
    """-> dict(packaging, deps=[(g, a, v, type)], constraints=[(g, a, v)]); None if not served."""
    if (g, a, v) in _poms:
        return _poms[g, a, v]
    if not fetch((g, a, v)):
        _poms[g, a, v] = None
        return None
    text = open(pom_path(g, a, v), encoding='utf-8').read()
    root = ET.fromstring(text)
    t = lambda e, tag, d=None: (e.findtext(NS + tag) or d or '').strip()
    props, managed, parent = {}, {}, root.find(NS + 'parent')
    if parent is not None:
        pp = pom(t(parent, 'groupId'), t(parent, 'artifactId'), t(parent, 'version'))
        if pp:
            props.update(pp['props']); managed.update(pp['managed'])
        props.update({'project.parent.version': t(parent, 'version'), 'parent.version': t(parent, 'version')})
    props.update({'project.version': v, 'project.groupId': g, 'pom.version': v})
    for p in root.find(NS + 'properties') or []:
        props[p.tag[len(NS):]] = (p.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
    constraints = []
    for d in root.findall(f'{NS}dependencyManagement/{NS}dependencies/{NS}dependency'):
        key = (sub(t(d, 'groupId')), sub(t(d, 'artifactId')))
        managed[key] = sub(t(d, 'version'))
        constraints.append((*key, managed[key]))
    deps = []
    for d in root.findall(f'{NS}dependencies/{NS}dependency'):
        dg, da = sub(t(d, 'groupId')), sub(t(d, 'artifactId'))
        if t(d, 'scope', 'compile') not in ('compile', 'runtime') or t(d, 'optional') == 'true':
            continue
        dv = sub(t(d, 'version')) or managed.get((dg, da), '')
        dv = re.sub(r'^[\[(]([^,\])]*).*', r'\1', dv)  # [1.2.3] or [1.2,) -> lower bound
        deps.append((dg, da, dv, t(d, 'type', 'jar')))
    gradle = 'published-with-gradle-metadata' in text
    _poms[g, a, v] = dict(packaging=t(root, 'packaging', 'jar'), deps=deps, props=props, managed=managed,
                          constraints=constraints if gradle else [])
    return _poms[g, a, v]


def resolve(roots, pins, drops, fixed=None):
    """Gradle-style fixpoint: walk from the roots with the current selection, take the highest requested version."""
    fixed = fixed or {}
    sel = {}
    for _ in range(30):
        req, seen, todo, cons = {}, set(), [], []
        want = lambda ga, v: req.__setitem__(ga, max(req.get(ga, v), v, key=vkey))
        for g, a, v in roots:
            want((g, a), v); todo.append((g, a))
        while todo:
            ga = todo.pop()
            if ga in seen or ga in drops:
                continue
            seen.add(ga)
            v = pins.get(ga) or fixed.get(ga) or sel.get(ga) or req[ga]
            p = pom(*ga, v)
            if p is None:
                sys.exit(f'not served: {ga[0]}:{ga[1]}:{v} (pin or drop it)')
            prefetch(p['deps'])
            for dg, da, dv, _ in p['deps']:
                if dv and (dg, da) not in drops:
                    want((dg, da), dv); todo.append((dg, da))
            cons += p['constraints']
        for cg, ca, cv in cons:  # constraints count only for modules that are in the graph
            if (cg, ca) in seen:
                want((cg, ca), cv)
        new = {ga: pins.get(ga) or fixed.get(ga) or req[ga] for ga in seen}
        if new == sel:
            return sel
        sel = new
    sys.exit('no fixpoint')


def topo(sel):
    """Dependents before their dependencies (aapt: the first -S res dir wins, as a consumer overrides its libraries)."""
    done, post = set(), []

    def visit(ga):
        if ga in done:
            return
        done.add(ga)
        for dg, da, _, _ in pom(*ga, sel[ga])['deps']:
            if (dg, da) in sel:
                visit((dg, da))
        post.append(ga)
    for ga in sorted(sel):
        visit(ga)
    return post[::-1]


def prefetch(deps):
    missing = [(g, a, v) for g, a, v, _ in deps if v and not os.path.exists(pom_path(g, a, v))]
    with ThreadPoolExecutor(4) as ex:
        list(ex.map(fetch, missing))


def main():
    text = open(POM, encoding='utf-8').read()
    m = BLOCK.search(text)
    words = m.group(2).split()  # " by tools/aar-closure.py from: <spec lines>"
    spec = words[words.index('from:') + 1:] if 'from:' in words else []
    spec += sys.argv[1:]
    roots, tests, pins, drops, lines, i = [], [], {}, set(), [], 0
    while i < len(spec):
        flag = spec[i].lstrip('-') if ':' not in spec[i] else ''
        arg = spec[i + 1] if flag else spec[i]
        i += 2 if flag else 1
        line = (flag + ' ' + arg).strip()
        if line not in lines:
            lines.append(line)
        parts = arg.split(':')
        if flag == 'pin':
            pins[parts[0], parts[1]] = parts[2]
        elif flag == 'drop':
            drops.add((parts[0], parts[1]))
        else:
            (tests if flag == 'test' else roots).append(tuple(parts))
    main_sel = resolve(roots, pins, drops)
    test_sel = resolve(roots + tests, pins, drops, fixed=main_sel)
    ind = m.group(1)
    out = [f'{ind}<!-- BEGIN generated by tools/aar-closure.py from:']
    out += [f'{ind}     {line}' for line in lines] + [f'{ind}-->']
    for scope, sel in (('', main_sel), ('test', {k: v for k, v in test_sel.items() if k not in main_sel})):
        for g, a in topo(test_sel):
            if (g, a) not in sel:
                continue
            v = sel[g, a]
            packaging = pom(g, a, v)['packaging']
            typ = 'aar' if packaging == 'aar' else 'pom' if packaging == 'pom' else 'jar'
            sc = f'<scope>{scope}</scope>' if scope else ''
            out.append(f'{ind}<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                       f'<type>{typ}</type>{sc}<exclusions><exclusion><groupId>*</groupId>'
                       f'<artifactId>*</artifactId></exclusion></exclusions></dependency>')
    out.append(f'{ind}<!-- END generated -->')
    open(POM, 'w', encoding='utf-8').write(text[:m.start()] + '\n'.join(out) + text[m.end():])
    print(f'{len(main_sel)} main + {len(test_sel) - len(main_sel)} test artifacts written to pom.xml')


if __name__ == '__main__':
    main()
