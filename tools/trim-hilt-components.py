#!/usr/bin/env python3
"""Staging step of the dagger pass (README, "How the build works"): while entry points of
AppHiltComponents.java still wait in pending/, write a copy of it that names only the types whose
source is in the build, so the dagger pass can run over what compiles.

    python3 tools/trim-hilt-components.py [COMPONENTS.java|-] [OUT_DIR]

Defaults ("-" too): the file under src/main/java if it is there, else the one under pending/;
OUT_DIR target/dagger-staging. The pom's dagger profile runs it with OUT_DIR = dagger.src, so a
run with -Ddagger.src=target/dagger-staging trims; with dagger.src = src/main/java it does
nothing. A project type (package
com.teltelin.* or unnamed) is in the build when its .java/.kt file is under src/main/java or
stubs/; library types are kept. Entries of an implements list or a modules list that name a type
not in the build are dropped, with their imports; the dropped names are printed. The step ends
when every entry point is in and AppHiltComponents.java itself moves to src/main/java.
"""
import os
import re
import sys

REL = "com/teltelin/swagbucksmobile/AppHiltComponents.java"
ROOTS = ["src/main/java", "stubs"]
OWN = ("com.teltelin.", "unnamed.")


def in_build(fqn):
    parts = fqn.split(".")
    # The outermost class of a nested name: the first capitalised part that has a source file (a
    # package may be capitalised too, as newshop.AllStores is).
    for i, p in enumerate(parts):
        path = "/".join(parts[: i + 1])
        if p[:1].isupper() and any(
            os.path.exists(os.path.join(r, path + ext)) for r in ROOTS for ext in (".java", ".kt")
        ):
            return True
    return False


def main():
    os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
    if len(sys.argv) > 2 and os.path.realpath(sys.argv[2]) == os.path.realpath("src/main/java"):
        print("trim-hilt-components: the dagger pass reads src/main/java, nothing to trim")
        return
    src = sys.argv[1] if len(sys.argv) > 1 and sys.argv[1] != "-" else (
        os.path.join("src/main/java", REL) if os.path.exists(os.path.join("src/main/java", REL))
        else os.path.join("pending/src/main/java", REL))
    out = os.path.join(sys.argv[2] if len(sys.argv) > 2 else "target/dagger-staging", REL)
    lines = open(src).read().split("\n")
    imports = {}
    for line in lines:
        m = re.match(r"import ([\w.]+)\.(\w+);$", line)
        if m:
            imports[m.group(2)] = m.group(1) + "." + m.group(2)

    def fqn(name):
        head = name.split(".")[0]
        if head in imports:
            return imports[head] + name[len(head):]
        if head[:1].islower():
            return name
        return "com.teltelin.swagbucksmobile." + name

    # Types the file declares itself (the builder-binding modules) are always there.
    own = set(re.findall(r"(?:class|interface) (\w+)", "\n".join(lines)))

    def missing(name):
        if name.split(".")[0] in own:
            return False
        f = fqn(name)
        return f.startswith(OWN) and not in_build(f)

    dropped, kept = [], []
    for line in lines:
        m = re.match(r"import ([\w.]+);$", line)
        entry = (re.match(r"\s+,\s*([\w.]+)\s*$", line)                 # ,X_GeneratedInjector
                 or re.match(r"\s+([\w.]+?)(?:\.\w+Module)?\.class,?\s*$", line)  # X.class / X.KeyModule.class
                 or re.match(r"\s+([\w.]+),\s*$", line))                # X, in an implements list
        if m and m.group(1).startswith(OWN) and not in_build(m.group(1)):
            continue
        if entry and not line.strip().startswith(("import", "@", "*", "/")) and missing(entry.group(1)):
            dropped.append(entry.group(1))
            continue
        kept.append(line)
    text = "\n".join(kept)
    # A modules list whose last entry was dropped keeps a trailing comma.
    text = re.sub(r",(\s*\n\s*\}\))", r"\1", text)
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, "w").write(text)
    print("trim-hilt-components: %s -> %s, %d entries left out: %s"
          % (src, out, len(dropped), " ".join(sorted(set(dropped)))))


if __name__ == "__main__":
    main()
