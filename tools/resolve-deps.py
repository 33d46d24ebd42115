#!/usr/bin/env python3
"""Gradle-like resolution of an Android dependency closure, for a Maven build.

Maven cannot resolve androidx/Compose poms transitively: they use hard ranges
([2.8.7]) that conflict, and they name AAR artifacts without <type>aar</type>
(e.g. runtime-android as a jar, which does not exist).  This script walks the
poms itself (downloaded by Maven into ~/.m2, in batches), keeps the HIGHEST
version of every group:artifact (as Gradle does), reads each pom's <packaging>
to pick type aar/jar, and writes a flat <dependency> list, each with a *:*
exclusion, between the markers in pom.xml:
    <!-- BEGIN resolved-deps -->  ...  <!-- END resolved-deps -->
Roots come from deps.txt: lines "g:a:v" (compile) or "test g:a:v" (test);
"pin g:a:v" forces a version, "skip g:a" leaves a module out.
Usage: tools/resolve-deps.py deps.txt pom.xml
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"

def pom_path(g, a, v):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")

def fetch(coords):
    """Have Maven download the poms (and their parents) of coords."""
    coords = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not coords:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in coords)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write(f"<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId>"
                    f"<artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging>"
                    f"<dependencies>{deps}</dependencies></project>")
        r = subprocess.run(["mvn", "-U", "-q", "-B", "-f", os.path.join(d, "pom.xml"),
                            "dependency:resolve", "-DexcludeTransitive=true"],
                           capture_output=True, text=True)
        if r.returncode != 0:
            for c in coords:   # retry one by one to name the bad coordinate
                if not os.path.exists(pom_path(*c)):
                    print("WARN: cannot fetch pom of", ":".join(c), file=sys.stderr)

def t(el, name):
    x = el.find(NS + name)
    return x.text.strip() if x is not None and x.text else None

_models = {}
def model(g, a, v):
    """(packaging, properties, deps[(g,a,v,scope,optional)], depMgmt{g:a:v}) with parents merged."""
    key = (g, a, v)
    if key in _models:
        return _models[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        fetch([key])
    if not os.path.exists(p):
        _models[key] = None
        return None
    root = ET.parse(p).getroot()
    props, mgmt = {}, {}
    par = root.find(NS + "parent")
    if par is not None:
        pm = model(t(par, "groupId"), t(par, "artifactId"), t(par, "version"))
        if pm:
            props.update(pm[1]); mgmt.update(pm[3])
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()
    props.update({"project.version": v, "pom.version": v, "version": v,
                  "project.groupId": g, "project.parent.version":
                  t(par, "version") if par is not None else v})
    def sub(s):
        for _ in range(5):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s
    own = {}
    dm = root.find(NS + "dependencyManagement/" + NS + "dependencies")
    if dm is not None:
        for d in dm.findall(NS + "dependency"):
            if not t(d, "version"):
                continue
            if t(d, "scope") == "import":       # a BOM: take its managed versions
                bm = model(sub(t(d, "groupId")), sub(t(d, "artifactId")), sub(t(d, "version")))
                if bm:
                    mgmt.update(bm[3])
            else:
                own[(sub(t(d, "groupId")), sub(t(d, "artifactId")))] = sub(t(d, "version"))
        mgmt.update(own)
    deps = []
    de = root.find(NS + "dependencies")
    if de is not None:
        for d in de.findall(NS + "dependency"):
            dg, da = sub(t(d, "groupId")), sub(t(d, "artifactId"))
            dv = sub(t(d, "version") or mgmt.get((dg, da), ""))
            deps.append((dg, da, dv, t(d, "scope") or "compile", t(d, "optional") == "true"))
    res = (t(root, "packaging") or "jar", props, deps, mgmt, own if (g.startswith("androidx.") or g.startswith("com.google.dagger")) else {})
    _models[key] = res
    return res

def norm(v):
    """'[1.2.3]' / '[1.0,2.0)' -> a plain version (the lower bound, as Gradle prefers)."""
    v = v.strip()
    if v and v[0] in "[(":
        v = v[1:-1].split(",")[0].strip() or v[1:-1].split(",")[-1].strip()
    return v

def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        out.append((1, int(p), "") if p.isdigit() else (0, 0, p.lower()))
    # a release (no qualifier) beats alpha/beta/rc of the same numbers
    out.append((1, 0, "") if all(p.isdigit() for p in parts) else (0, 0, ""))
    return out

PINS = {}   # (g, a) -> version forced by a "pin g:a:v" line
SKIP = set()  # (g, a) left out by a "skip g:a" line (a module that is not served)

def resolve(roots):
    """Highest version wins; a pom's <dependencyManagement> entries (Gradle constraints,
    e.g. lifecycle-* kept in step) raise versions of modules that are in the graph."""
    best, order, seen, cons, frontier = {}, [], set(), {}, list(roots)
    def want(ga, v):
        v = PINS.get(ga, v)
        if not PINS.get(ga) and ga in cons and vkey(cons[ga]) > vkey(v):
            v = cons[ga]
        return v
    while frontier:
        frontier = [(g, a, want((g, a), v)) for g, a, v in frontier if (g, a) not in SKIP]
        fetch([c for c in frontier if not ((c[0], c[1]) in best and vkey(best[(c[0], c[1])]) > vkey(c[2]))])
        nxt = []
        for g, a, v in frontier:
            ga = (g, a)
            if ga in best and vkey(best[ga]) > vkey(v):
                continue                  # a higher version is already chosen
            best[ga] = v
            if ga not in order:
                order.append(ga)
            if (g, a, v) in seen:
                continue
            seen.add((g, a, v))
            m = model(g, a, v)
            if not m:
                continue
            for dg, da, dv, scope, opt in m[2]:
                if opt or scope not in ("compile", "runtime") or not dv:
                    continue
                nxt.append((dg, da, norm(dv)))
            for (cg, ca), cv in m[4].items():
                cv = norm(cv)
                if (cg, ca) not in cons or vkey(cv) > vkey(cons[(cg, ca)]):
                    cons[(cg, ca)] = cv
                    if (cg, ca) in best and vkey(cv) > vkey(best[(cg, ca)]):
                        nxt.append((cg, ca, cv))
        frontier = nxt
    return [(g, a, best[(g, a)]) for g, a in order]

def dep_xml(g, a, v, scope):
    m = model(g, a, v)
    pk = m[0] if m else "jar"
    if pk == "pom":
        return None                      # BOMs / pom-only modules: nothing to put on a class path
    typ = "<type>aar</type>" if pk == "aar" else ""
    sc = f"<scope>{scope}</scope>" if scope != "compile" else ""
    return (f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
            f"{typ}{sc}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
            f"</exclusion></exclusions></dependency>")

def main():
    deps_txt, pom = sys.argv[1], sys.argv[2]
    main_roots, test_roots = [], []
    for line in open(deps_txt):
        line = line.split("#")[0].strip()
        if not line:
            continue
        if line.startswith("pin "):
            g, a, v = line[4:].strip().split(":")
            PINS[(g, a)] = v
        elif line.startswith("skip "):
            SKIP.add(tuple(line[5:].strip().split(":")))
        elif line.startswith("test "):
            test_roots.append(tuple(line[5:].strip().split(":")))
        else:
            main_roots.append(tuple(line.split(":")))
    main_set = resolve(main_roots)
    all_set = resolve(main_roots + test_roots)
    main_ga = {(g, a) for g, a, _ in main_set}
    lines = []
    for g, a, v in all_set:   # versions from the joint resolution, so main and test agree
        x = dep_xml(g, a, v, "compile" if (g, a) in main_ga else "test")
        if x:
            lines.append(x)
    text = open(pom).read()
    new = re.sub(r"(<!-- BEGIN resolved-deps -->).*?(\s*<!-- END resolved-deps -->)",
                 lambda m: m.group(1) + "\n" + "\n".join(lines) + m.group(2), text, flags=re.S)
    open(pom, "w").write(new)
    print(f"{len(lines)} dependencies written to {pom}")

if __name__ == "__main__":
    main()
