#!/usr/bin/env python3
"""Works out build/left-out.txt: compiles every source with kotlinc (Java files beside it), drops
the files with errors, repeats until kotlinc passes, then does the same with javac, and repeats
both until the set compiles. Run from the project's root after `mvn generate-sources` (it needs
target/classes with the AARs' classes and target/generated-sources/r).

usage: python3 build/left_out.py [--resume]   (HEAP=12g by default; about 20 minutes from scratch)
--resume starts from the current list, so it only drops files; without it every file is tried.
The first commit's R copies always stay out: aapt2 generates the same classes.
"""
import os, re, subprocess, sys

HEAP = os.environ.get('HEAP', '12g')
LIST = 'build/left-out.txt'
ERROR = re.compile(r'^((?:src/main/java|stubs)/\S+?\.(?:kt|java)):\d+(?::\d+)?: error')


def run(cmd):
    return subprocess.run(cmd, capture_output=True, text=True)


def files(command):
    return sorted(f for f in run(['bash', '-c', command]).stdout.split() if os.path.exists(f))


def classpaths():
    os.makedirs('target/left-out', exist_ok=True)
    run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
         '-Dmdep.outputFile=target/left-out/compile.cp'])
    with open('target/left-out/pom.xml', 'w') as fh:
        fh.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0'
                 '</modelVersion><groupId>x</groupId><artifactId>kotlinc</artifactId><version>1'
                 '</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>'
                 '<artifactId>kotlin-compiler-embeddable</artifactId><version>2.2.21</version>'
                 '</dependency></dependencies></project>')
    run(['mvn', '-q', '-f', 'target/left-out/pom.xml', 'dependency:build-classpath',
         '-Dmdep.outputFile=kotlinc.cp'])
    compile_cp = [p for p in open('target/left-out/compile.cp').read().strip().split(':')
                  if not p.endswith('.aar')]
    return ':'.join(['target/classes'] + compile_cp), open('target/left-out/kotlinc.cp').read().strip()


def errors(text):
    return {m.group(1) for m in map(ERROR.match, text.splitlines()) if m}


def main():
    sources = files("git ls-files --cached --others --exclude-standard src/main/java "
                    "| grep -E '\\.(kt|java)$'")
    stubs = files("find stubs -name '*.kt' -o -name '*.java'")
    generated = files("find target/generated-sources/r -name '*.java'")
    out = {f for f in sources if os.path.basename(f).startswith('R$')}
    out.add('src/main/java/com/tencent/wemeet/sdk/R.java')
    if '--resume' in sys.argv:
        out |= {l.strip() for l in open(LIST) if l.strip()}
    cp, kotlinc_cp = classpaths()
    classes = 'target/left-out/classes'
    while True:
        inside = [f for f in sources + stubs if f not in out] + generated
        with open('target/left-out/sources.txt', 'w') as fh:
            fh.write('\n'.join(inside))
        run(['rm', '-rf', classes])
        k = run(['java', f'-Xmx{HEAP}', '-Xss64m', '-cp', kotlinc_cp,
                 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-jvm-target', '17', '-nowarn',
                 '-no-reflect', '-Xnullability-annotations=@android.annotation:ignore',
                 '-cp', cp, '-d', classes, '@target/left-out/sources.txt'])
        bad = errors(k.stdout + k.stderr)
        print(f'kotlinc: {len(inside)} files, {len(bad)} with errors', flush=True)
        if bad:
            out |= bad
            continue
        if k.returncode:
            sys.exit('kotlinc failed without a file error:\n' + (k.stdout + k.stderr)[-3000:])
        with open('target/left-out/java.txt', 'w') as fh:
            fh.write('\n'.join(f for f in inside if f.endswith('.java')))
        j = run(['javac', f'-J-Xmx{HEAP}', '-nowarn', '-proc:none', '-Xmaxerrs', '100000',
                 '-encoding', 'UTF-8', '--release', '17', '-cp', classes + ':' + cp,
                 '-d', classes, '@target/left-out/java.txt'])
        bad = errors(j.stdout + j.stderr)
        print(f'javac: {len(bad)} files with errors', flush=True)
        if bad:
            out |= bad
            continue
        if j.returncode:
            sys.exit('javac failed without a file error:\n' + (j.stdout + j.stderr)[-3000:])
        break
    with open(LIST, 'w') as fh:
        fh.write('\n'.join(sorted(out)) + '\n')
    print(f'{len(sources) + len(stubs) - len(out)} files in the build, {len(out)} left out')


if __name__ == '__main__':
    main()
