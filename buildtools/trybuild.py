#!/usr/bin/env python3
"""Developers' build check: builds a private copy of the work tree and lists compile errors by file.

  python3 buildtools/trybuild.py [--name N] [--goal compile] [--loop] [--include FILE...]

The copy lives in /tmp/trybuild-N (its target/ is kept between runs), so several people can build at
once without touching each other's target/. --include takes files off the copy's excluded-sources.txt
first. --loop leaves every file that fails out of the copy and builds again until the build passes:
what it had to leave out is written to /tmp/trybuild-N/left-out.txt (the excluded-sources.txt that
would build). Errors of each round go to /tmp/trybuild-N/errors-<round>.txt.
"""
import argparse, collections, os, re, subprocess, sys

ap = argparse.ArgumentParser()
ap.add_argument("--name", default=os.environ.get("USER", "dev"))
ap.add_argument("--goal", default="compile")
ap.add_argument("--loop", action="store_true")
ap.add_argument("--include", nargs="*", default=[])
ap.add_argument("--all", action="store_true", help="start from an empty excluded-sources.txt")
ap.add_argument("--rounds", type=int, default=30)
a = ap.parse_args()

top = subprocess.run(["git", "rev-parse", "--show-toplevel"], capture_output=True, text=True).stdout.strip() or os.getcwd()
copy = f"/tmp/trybuild-{a.name}"
os.makedirs(copy, exist_ok=True)
subprocess.run(["rsync", "-a", "--delete", "--exclude", "target", "--exclude", ".git", top + "/", copy + "/"], check=True)

ex_path = os.path.join(copy, "excluded-sources.txt")
lines = open(ex_path).read().splitlines() if os.path.exists(ex_path) else []
inc = {i.strip() for i in a.include}
lines = [] if a.all else [l for l in lines if l.split("#")[0].strip() not in inc]
open(ex_path, "w").write("\n".join(lines) + "\n")

KT = re.compile(r"^\[ERROR\] (?:e: )?file://" + re.escape(copy) + r"/target/generated-sources/app/(\S+?):(\d+):\d+ (.*)$")
JV = re.compile(r"^\[ERROR\] " + re.escape(copy) + r"/target/generated-sources/app/(\S+?):\[(\d+),\d+\] (.*)$")

def source_of(rel):
    for root in ("src/main/java", "stubs/java"):
        if os.path.exists(os.path.join(copy, root, rel)):
            return f"{root}/{rel}"
    return rel

left_out = []
for rnd in range(1, a.rounds + 1):
    out = subprocess.run(["mvn", "-B", "-o"] + a.goal.split(), cwd=copy, capture_output=True, text=True).stdout
    errs = collections.defaultdict(list)
    last = None
    for line in out.splitlines():
        m = KT.match(line) or JV.match(line)
        if m:
            last = errs[source_of(m.group(1))]
            last.append(f"{m.group(2)}: {m.group(3)}")
        elif last is not None and re.match(r"^(\[ERROR\])?\s+(symbol|location|required|found|reason)", line):
            last[-1] += " | " + line.replace("[ERROR]", "").strip()
        else:
            last = None
    with open(f"{copy}/errors-{rnd}.txt", "w") as f:
        for k in sorted(errs):
            for e in errs[k]:
                f.write(f"{k}:{e}\n")
    ok = "BUILD SUCCESS" in out
    print(f"round {rnd}: {'BUILD SUCCESS' if ok else 'failed'}, {sum(map(len, errs.values()))} errors in {len(errs)} files"
          f" -> {copy}/errors-{rnd}.txt", flush=True)
    if ok or not a.loop:
        if not ok and not errs:
            print("\n".join(l for l in out.splitlines() if "ERROR" in l)[:5000])
        break
    if not errs:
        print("\n".join(l for l in out.splitlines() if "ERROR" in l)[:5000])
        break
    left_out += sorted(errs)
    with open(ex_path, "a") as f:
        f.write("\n".join(sorted(errs)) + "\n")
if a.loop:
    open(f"{copy}/left-out.txt", "w").write("\n".join(sorted(set(left_out))) + "\n")
    print(f"left out in the copy: {len(set(left_out))} files -> {copy}/left-out.txt")
