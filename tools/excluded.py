#!/usr/bin/env python3
"""Keeps excluded-sources.txt: compiles, moves the files that fail into the list, and repeats until the rest
compiles. With --retry, first takes every listed file back in, so that what compiles now leaves the list.
Run from the project's root; the logs are target/excluded-*.log."""
import os, re, subprocess, sys

LIST = "excluded-sources.txt"
STAGED = re.compile(r"(?:file://)?" + re.escape(os.getcwd()) + r"/target/src-included/([^:\[\s]+\.(?:kt|java))")


def source(rel):
    return "stubs/" + rel[len("_stubs/"):] if rel.startswith("_stubs/") else "src/main/java/" + rel


def read():
    return [l.strip() for l in open(LIST)] if os.path.exists(LIST) else []


def write(paths):
    open(LIST, "w").write("".join(p + "\n" for p in sorted(set(paths))))


if __name__ == "__main__":
    excluded = set() if "--retry" in sys.argv else set(read())
    write(excluded)
    for round in range(1, 200):
        log = f"target/excluded-{round}.log"
        os.makedirs("target", exist_ok=True)
        with open(log, "w") as out:
            code = subprocess.run(["mvn", "-B", "-q", "compile"], stdout=out, stderr=subprocess.STDOUT).returncode
        if code == 0:
            print(f"round {round}: compiles, {len(excluded)} files listed")
            break
        failing = {source(m.group(1)) for line in open(log) if "ERROR" in line or line.startswith("e:")
                   for m in [STAGED.search(line)] if m}
        if not failing:
            sys.exit(f"round {round}: the build fails outside the sources, see {log}")
        excluded |= failing
        write(excluded)
        print(f"round {round}: {len(failing)} more files out, {len(excluded)} listed", flush=True)
